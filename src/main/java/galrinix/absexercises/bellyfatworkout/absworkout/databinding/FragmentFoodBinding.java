package galrinix.absexercises.bellyfatworkout.absworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import galrinix.absexercises.bellyfatworkout.absworkout.R;

/**
 * Binding of fragment_food, written as Android's binding compiler would generate it: the root view
 * and the views with an id.
 */
public class FragmentFoodBinding {
    private final View rootView;
    public final RecyclerView foodRecyclerview;

    private FragmentFoodBinding(View rootView, RecyclerView foodRecyclerview) {
        this.rootView = rootView;
        this.foodRecyclerview = foodRecyclerview;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentFoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_food, parent, attachToParent);
        return new FragmentFoodBinding(root, (RecyclerView) root.findViewById(R.id.food_recyclerview));
    }
}
