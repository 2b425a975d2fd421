// Stand-in for the AppIntro library's slide fragment (AppIntro 5 for androidx is not served):
// inflates the subclass's getLayoutId() layout and fills it from the arguments "title", "desc",
// "drawable", "bg_color", "title_color" and "desc_color" (typefaces are not applied). The slide
// layouts name their views @android:id/title, @android:id/summary and @android:id/icon; the bg
// colour paints the layout's root.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public abstract class AppIntroBaseFragment extends Fragment {
    protected static final String ARG_TITLE = "title";
    protected static final String ARG_DESC = "desc";
    protected static final String ARG_DRAWABLE = "drawable";
    protected static final String ARG_BG_COLOR = "bg_color";
    protected static final String ARG_TITLE_COLOR = "title_color";
    protected static final String ARG_DESC_COLOR = "desc_color";

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        Bundle args = requireArguments();
        TextView title = view.findViewById(android.R.id.title);
        TextView description = view.findViewById(android.R.id.summary);
        ImageView image = view.findViewById(android.R.id.icon);

        title.setText(args.getString(ARG_TITLE));
        description.setText(args.getString(ARG_DESC));
        if (args.getInt(ARG_TITLE_COLOR) != 0) title.setTextColor(args.getInt(ARG_TITLE_COLOR));
        if (args.getInt(ARG_DESC_COLOR) != 0) description.setTextColor(args.getInt(ARG_DESC_COLOR));
        if (args.getInt(ARG_DRAWABLE) != 0) image.setImageResource(args.getInt(ARG_DRAWABLE));
        view.setBackgroundColor(args.getInt(ARG_BG_COLOR));
        return view;
    }
}
