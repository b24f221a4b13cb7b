// Stand-in for the onboarding library's OnboardFragment: one slide, its title, image and description in
// their colours on its background colour.
package com.aemerse.onboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class OnboardFragment extends Fragment {

    public static OnboardFragment newInstance(String title, String description, int imageDrawable,
            int backgroundColor, int titleColor, int descriptionColor) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("imageDrawable", imageDrawable);
        args.putInt("backgroundColor", backgroundColor);
        args.putInt("titleColor", titleColor);
        args.putInt("descriptionColor", descriptionColor);
        OnboardFragment slide = new OnboardFragment();
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(args.getInt("backgroundColor"));
        TextView title = new TextView(getContext());
        title.setText(args.getString("title"));
        title.setTextColor(args.getInt("titleColor"));
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        page.addView(title);
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("imageDrawable"));
        page.addView(image);
        TextView description = new TextView(getContext());
        description.setText(args.getString("description"));
        description.setTextColor(args.getInt("descriptionColor"));
        description.setGravity(Gravity.CENTER);
        page.addView(description);
        return page;
    }
}
