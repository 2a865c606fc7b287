/*
 * Shows a list of Number entries as circular favorites, each row showing the number's id as text
 * and an image that is visible only when the number is selected. The constructor builds two
 * drawables once: an oval filled with a fixed color, and a white-stroked oval tinted from the
 * manual-pick screen. FavoriteNumbersViewHolder sets these as backgrounds on every row, so all
 * rows share the same drawable instances. The text color shows whether the number lies inside the
 * board's range.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.ManualPickGameScreen;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public class FavoriteNumbersAdapter extends RecyclerView.Adapter<FavoriteNumbersViewHolder> {

    private static final String TAG = FavoriteNumbersAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<Number> numbers;

    //shape for image view circle
    ShapeDrawable ovalDrawable;
    /**
     * Package-visible so FavoriteNumbersViewHolder can read it. A single instance is the title
     * background for every row, so changing its color recolors all rows at once.
     */
    GradientDrawable backgroundDrawable;

    private Board board;
    private ManualPickGameScreen manualPickScreen;


    public FavoriteNumbersAdapter(Context context, ArrayList<Number> numbers, ManualPickGameScreen manualPickGameScreen, String gameLogoImgUrl, Board board) {

        Logger.d(TAG, "FavoritesRecyclerAdapter created");

        this.context = context;
        this.numbers = numbers;
        this.board = board;
        //get manual pick screen
        this.manualPickScreen = manualPickGameScreen;

        //init oval shape
        this.ovalDrawable = new ShapeDrawable(new OvalShape());

        //init background image
        this.backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, null);
        // The stroke width here is 2 pixels, while the oval paint's stroke set at the end of the
        // constructor is converted from 1 dp.
        this.backgroundDrawable.setStroke(2, Color.WHITE);
        this.backgroundDrawable.setShape(GradientDrawable.OVAL);

        // If a color fails to parse or convert, the exception is only printed: the drawables keep
        // what they had, and construction goes on to the stroke width step.
        try {
            this.ovalDrawable.getPaint().setColor(Color.parseColor("#FDAB10"));

            if (this.manualPickScreen != null) {

                // Uses the manual-pick background darkened with factor 0.1f. Without a manual-pick
                // screen, this constructor sets no fill color on the gradient.
                int darkerBackgroundColor = ViewUtils.convertHexToRGBDarkerByPercent(this.manualPickScreen.getMpBackgroundColor(), 0.1f);
                this.backgroundDrawable.setColor(darkerBackgroundColor);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.ovalDrawable.getPaint().setStrokeWidth(ViewUtils.dpToPx(context.getResources(), 1));
    }

    @Override
    public FavoriteNumbersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_favorite_numbers_pick_item, null);

        FavoriteNumbersViewHolder vh = new FavoriteNumbersViewHolder(this, v);

        return vh;
    }

    @Override
    public void onBindViewHolder(FavoriteNumbersViewHolder viewHolder, int pos) {

        Number favoriteNumber = this.numbers.get(pos);

        viewHolder.titleView.setText(String.valueOf(favoriteNumber.id));

        // Both bounds are inclusive. With minimum 1 and maximum 49, id 49 gets white text and id
        // 50 gets the light transparent white.
        if (favoriteNumber.id >= this.board.getMinimumNumber() &&  favoriteNumber.id <= this.board.getMaximumNumber()) {
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {

            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white_transparent_light));
        }

        if (favoriteNumber.isSelected) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {

            viewHolder.imageView.setVisibility(View.GONE);
            // For unselected rows, ViewUtils.unbindDrawables is also applied to the image view; if
            // a recycled row later binds a selected number, the view is only made visible again.
            ViewUtils.unbindDrawables(viewHolder.imageView);
        }
    }

    /**
     * Unlike DismissableAdapter.getItem, a position outside the list throws from the list.
     */
    public Number getItem(int pos) {
        return this.numbers.get(pos);
    }

    @Override
    public int getItemCount() {

        return this.numbers.size();
    }
}
