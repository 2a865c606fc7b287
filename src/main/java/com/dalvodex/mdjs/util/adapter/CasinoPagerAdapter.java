/*
 * Supplies one page per casino game to a ViewPager. instantiateItem inflates a page for the game
 * at that position, shows the game's name in a condensed font, starts a Glide load of its logo,
 * adds the page to the container and returns the view itself as the page key. isViewFromObject
 * relies on that key being the view, and destroyItem removes that same view. The adapter keeps the
 * list it was given and reads it directly, so getCount needs a non-null list.
 */
package com.dalvodex.mdjs.util.adapter;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.casino.CasinoGame;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;

public final class CasinoPagerAdapter extends PagerAdapter {

    private ArrayList<CasinoGame> games;

    public CasinoPagerAdapter(ArrayList<CasinoGame> games) {
        this.games = games;
    }

    @Override
    public final int getCount() {
        return games.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        CasinoGame game = games.get(position);
        // The page is inflated with attachToRoot false because the addView call further down
        // attaches it, and attaching it here as well would add it twice.
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.fragment_casino, container, false
        );
        // A null entry still produces a page, only an empty one, so the number of pages stays
        // equal to the list size.
        if (game != null) {
            TextView nameView = (TextView) view.findViewById(R.id.casino_game_name);
            final ImageView imageView = (ImageView) view.findViewById(R.id.casino_game_image);

            Typeface regular = TypefaceCache.get(container.getContext(), "fonts/RobotoCondensed-Regular.ttf");
            nameView.setTypeface(regular);


            if (game.getGameName() != null)
                nameView.setText(game.getGameName());

            if (game.getGameLogo() != null) {
                // the logo path is relative to the API host (mdjs.backend.url when set)
                String imageUrl = System.getProperty("mdjs.backend.url", "https://api.example/").replaceFirst("/$", "") + game.getGameLogo();
                // Glide loads the image asynchronously and sets it on the image view once the load
                // finishes.
                Glide.with(container.getContext()).load(imageUrl).into(imageView);

            }
        }

        container.addView(view);

        // Returning the view is what makes the view == object check in isViewFromObject match this
        // page.
        return view;
    }

}
