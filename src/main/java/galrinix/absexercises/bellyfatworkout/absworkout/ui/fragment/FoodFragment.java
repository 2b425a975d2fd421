/*
 * Builds a five-column grid of food entries from a FoodViewModel scoped to the activity. The
 * native ad is refreshed first, unless ads are turned off. A tap on a cell opens FoodActivity. The
 * view model is initialised before its food value is read, and the adapter is built from the value
 * it holds at that moment. Each later change only makes the grid redraw.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager;
import galrinix.absexercises.bellyfatworkout.absworkout.databinding.FragmentFoodBinding;
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory;
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FoodActivity;
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.FoodAdapter;
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FoodViewModel;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils;
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager;

public class FoodFragment extends BaseFragment {
    private FoodAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFoodBinding foodBinding = FragmentFoodBinding.inflate(inflater, container, false);
        // Scoping to the activity lets other fragments of the same activity share this
        // FoodViewModel instance.
        FoodViewModel foodViewModel = new ViewModelProvider(getActivity()).get(FoodViewModel.class);

        if (!Utils.INSTANCE.isAdRemoved(getContext())) {
            AdManager.Companion.getInstance(getContext());
            AdManager.Companion.getInstance(getContext()).updateNativeAd(R.string.native_advanced_food_detail);
        }

        // init runs before getFood is read below, so the adapter sees whatever value init sets up.
        foodViewModel.init();

        // init observer
        foodViewModel.getFood().observe(getViewLifecycleOwner(), new Observer<FoodHistory>() {
            @Override
            public void onChanged(@Nullable FoodHistory foodHistory) {
                // The new FoodHistory is not handed to the adapter. The adapter only redraws from
                // the object it was given at creation.
                mAdapter.notifyDataSetChanged();
            }
        });

        // init food adapter

        mAdapter = new FoodAdapter(getActivity(), foodViewModel.getFood().getValue());
        foodBinding.foodRecyclerview.setHasFixedSize(true);

        foodBinding.foodRecyclerview.setLayoutManager(new NonScrollableGridLayoutManager(getContext(), 5));
        foodBinding.foodRecyclerview.setAdapter(mAdapter);

        foodBinding.foodRecyclerview.setHasFixedSize(true);
        mAdapter.setListener(new CustomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The intent gets a position that starts at 1, so the first cell, position 0,
                // opens with 1.
                startActivity(FoodActivity.getIntent(getContext(), ++position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        return foodBinding.getRoot();
    }
}
