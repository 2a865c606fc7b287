/*
 * Fills a ListView with promotion statistics, one row per WinnerInfo entry, using six text cells
 * arranged as three lines of left and right text. The text depends on each entry's runtime type
 * (MinuteInfo, PlaceInfo, CategoryInfo or plain WinnerInfo). It also depends on whether the
 * entry's winners count is exactly one, which chooses between singular and plural string
 * resources. Rows are recycled through convertView, with a StatisticsRowHolder kept in the view's
 * tag, so fonts and the secondary game colour are applied only when a row is first inflated. After
 * the text is set, updateVisibility hides every empty cell, so each row collapses around the parts
 * it does not use.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.CategoryInfo;
import com.dalvodex.mdjs.core.model.game.MinuteInfo;
import com.dalvodex.mdjs.core.model.game.PlaceInfo;
import com.dalvodex.mdjs.core.model.game.WinnerInfo;
import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.ArrayList;

public class PromoStatisticsAdapter extends BaseAdapter {

    private static final String TAG = PromoStatisticsAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private Context context;
    private Content content;
    /**
     * getCount, getItem and getView read this list directly, so it must not be null.
     */
    private ArrayList<WinnerInfo> winners;
    private String gameName;

    public PromoStatisticsAdapter(Context context, Content content, ArrayList<WinnerInfo> winners, String gameName) {
        Logger.debug(TAG, "PromoStatisticsNumberGameAdapter created");
        this.context = context;
        this.content = content;
        this.winners = winners;
        this.gameName = gameName;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return winners.size();
    }

    @Override
    public WinnerInfo getItem(int i) {
        return winners.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it identifies the same entry only while the list order
        // stays the same.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        final WinnerInfo winner = winners.get(i);
        View view = convertView;
        StatisticsRowHolder holder;
        // A row is built only when ListView has no view to recycle. The lookups, fonts and
        // secondary colour are then done once. Only the second line gets the secondary colour, and
        // the first and third lines keep the layout's colour.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_promo_statistics_number_game_item, null);
            holder = new StatisticsRowHolder(this);
            holder.titleOneLeft = (TextView) view.findViewById(R.id.title_one_left);
            holder.titleOneLeft.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
            holder.titleOneRight = (TextView) view.findViewById(R.id.title_one_right);
            holder.titleOneRight.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
            holder.titleTwoLeft = (TextView) view.findViewById(R.id.title_two_left);
            holder.titleTwoLeft.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Bold.ttf"));
            holder.titleTwoLeft.setTextColor(Color.parseColor(content.presentationInterface.gameColors.secondary));
            holder.titleTwoRight = (TextView) view.findViewById(R.id.title_two_right);
            holder.titleTwoRight.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Bold.ttf"));
            holder.titleTwoRight.setTextColor(Color.parseColor(content.presentationInterface.gameColors.secondary));
            holder.titleThreeLeft = (TextView) view.findViewById(R.id.title_three_left);
            holder.titleThreeLeft.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
            holder.titleThreeRight = (TextView) view.findViewById(R.id.title_three_right);
            holder.titleThreeRight.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

            // Storing the holder in the tag is what lets the else branch recover it when ListView
            // passes this view back for another position.
            view.setTag(holder);
        } else {
            holder = (StatisticsRowHolder) view.getTag();
        }

        // Every element of a WinnerInfo list that matches one of the earlier checks also matches
        // instanceof WinnerInfo, so the plain WinnerInfo branch must stay last or it would catch
        // every row. A null element matches no branch.
        if (winner instanceof MinuteInfo) {

            // The minutes go into the title and the formatted amount into the subtitle. The other
            // four cells are blanked so that a recycled row shows no text left from a row of
            // another type.
            String strMinutesLeftTitle = String.format(context.getString(R.string.statistics_minutes_left_title_en), ((MinuteInfo) winner).minutes);
            String strMinutesLeftSubtitle = String.format(context.getString(R.string.statistics_minutes_left_subtitle_en),
                    com.dalvodex.mdjs.util.helpers.AmountFormatter.formatAmount(winner.amount));

            holder.titleOneLeft.setText(strMinutesLeftTitle);
            holder.titleOneRight.setText("");
            holder.titleTwoLeft.setText(strMinutesLeftSubtitle);
            holder.titleTwoRight.setText("");
            holder.titleThreeLeft.setText("");
            holder.titleThreeRight.setText("");

            // Every branch ends with updateVisibility, which hides the cells just set to empty
            // strings and shows the filled ones.
            updateVisibility(holder);
        } else if (winner instanceof PlaceInfo) {

            String strPlacesLeftTitle = "";
            String strPlacesRightTitle = "";
            String strPlacesLeftSubtitle = "";

            // A winners count of exactly 1 picks the singular resources, and any other count,
            // including 0, picks the plural ones. With 3 winners, the plural subtitle is formatted
            // with 3.
            if (winner.winners == 1) {
                strPlacesLeftTitle = String.format(context.getString(R.string.statistics_places_left_title_en), gameName);
                strPlacesRightTitle = context.getString(R.string.statistics_places_right_title_en);
                strPlacesLeftSubtitle = String.format(context.getString(R.string.statistics_places_left_subtitle_en), winner.winners);
            } else {
                // In the plural branch, gameName reaches the title as a format argument of
                // getString, while the singular branch passes it through String.format. Both
                // routes insert the same game name.
                strPlacesLeftTitle = String.format(context.getString(R.string.statistics_places_left_title_plural_en, gameName));
                strPlacesRightTitle = context.getString(R.string.statistics_places_right_title_plural_en);
                strPlacesLeftSubtitle = String.format(context.getString(R.string.statistics_places_left_subtitle_plural_en), winner.winners);
            }

            // The right subtitle with the amount and the bottom-left line with the place are the
            // same for both counts. A place row fills five cells, and only the third right cell
            // stays empty.
            String strPlacesRightSubtitle = String.format(context.getString(R.string.statistics_places_right_subtitle_en),
                    com.dalvodex.mdjs.util.helpers.AmountFormatter.formatAmount(winner.amount));
            String strPlacesLeftBottomTitle = String.format(context.getString(R.string.statistics_places_left_bottom_title_en), ((PlaceInfo) winner).place);

            holder.titleOneLeft.setText(strPlacesLeftTitle);
            holder.titleOneRight.setText(strPlacesRightTitle);
            holder.titleTwoLeft.setText(strPlacesLeftSubtitle);
            holder.titleTwoRight.setText(strPlacesRightSubtitle);
            holder.titleThreeLeft.setText(strPlacesLeftBottomTitle);
            holder.titleThreeRight.setText("");

            updateVisibility(holder);
        } else if (winner instanceof CategoryInfo) {

            String strCategoryLeftTitle = "";
            String strCategoryLeftSubtitle = "";

            // Category rows follow the same singular and plural rule. The right title is fixed,
            // and the right subtitle is formatted from sctg and then ctg, in that order.
            if (winner.winners == 1) {
                strCategoryLeftTitle = String.format(context.getString(R.string.statistics_category_left_title_en, gameName));
                strCategoryLeftSubtitle = String.format(context.getString(R.string.statistics_category_left_subtitle_en), winner.winners);
            } else {
                strCategoryLeftTitle = String.format(context.getString(R.string.statistics_category_left_title_plural_en, gameName));
                strCategoryLeftSubtitle = String.format(context.getString(R.string.statistics_category_left_subtitle_plural_en), winner.winners);
            }

            String strCategoryRightTitle = context.getString(R.string.statistics_category_right_title_en);
            String strCategoryRightSubtitle = String.format(context.getString(R.string.statistics_category_right_subtitle_en), ((CategoryInfo) winner).sctg, ((CategoryInfo) winner).ctg);

            holder.titleOneLeft.setText(strCategoryLeftTitle);
            holder.titleOneRight.setText(strCategoryRightTitle);
            holder.titleTwoLeft.setText(strCategoryLeftSubtitle);
            holder.titleTwoRight.setText(strCategoryRightSubtitle);
            // Category rows use only the first two lines, so the third line is blanked and then
            // hidden.
            holder.titleThreeLeft.setText("");
            holder.titleThreeRight.setText("");

            updateVisibility(holder);
        } else if (winner instanceof WinnerInfo) {

            String strWinnerLeftTitle = "";
            String strWinnerRightTitle = "";
            String strWinnerLeftSubtitle = "";
            String strWinnerRightSubtitle = "";

            // Plain winner rows choose all four texts by count, and both subtitles carry the count
            // or the formatted amount. The third line is left empty.
            if (winner.winners == 1) {
                strWinnerLeftTitle = context.getString(R.string.statistics_winners_left_title_en);
                strWinnerRightTitle = context.getString(R.string.statistics_winners_right_title_en);
                strWinnerLeftSubtitle = String.format(context.getString(R.string.statistics_winners_left_subtitle_en), winner.winners);
                strWinnerRightSubtitle = String.format(context.getString(R.string.statistics_winners_right_subtitle_en),
                        com.dalvodex.mdjs.util.helpers.AmountFormatter.formatAmount(winner.amount));
            } else {
                strWinnerLeftTitle = context.getString(R.string.statistics_winners_left_title_plural_en);
                strWinnerRightTitle = context.getString(R.string.statistics_winners_right_title_plural_en);
                strWinnerLeftSubtitle = String.format(context.getString(R.string.statistics_winners_left_subtitle_plural_en), winner.winners);
                strWinnerRightSubtitle = String.format(context.getString(R.string.statistics_winners_right_subtitle_plural_en),
                        com.dalvodex.mdjs.util.helpers.AmountFormatter.formatAmount(winner.amount));
            }

            holder.titleOneLeft.setText(strWinnerLeftTitle);
            holder.titleOneRight.setText(strWinnerRightTitle);
            holder.titleTwoLeft.setText(strWinnerLeftSubtitle);
            holder.titleTwoRight.setText(strWinnerRightSubtitle);
            holder.titleThreeLeft.setText("");
            holder.titleThreeRight.setText("");

            updateVisibility(holder);
        }
        // When no branch matched, a recycled view is returned with its earlier text and visibility
        // unchanged.
        return view;
    }

    /**
     * GONE is used instead of INVISIBLE so empty cells take no space. For a MinuteInfo row, only
     * the first-left and second-left cells remain. Each cell is also set back to VISIBLE when it
     * has text, because a recycled row may arrive with that cell hidden by a row of another type.
     */
    private static void updateVisibility(final StatisticsRowHolder holder) {

        if (!TextUtils.isEmpty(holder.titleOneLeft.getText().toString())) {
            holder.titleOneLeft.setVisibility(View.VISIBLE);
        } else {
            holder.titleOneLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(holder.titleOneRight.getText().toString())) {
            holder.titleOneRight.setVisibility(View.VISIBLE);
        } else {
            holder.titleOneRight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(holder.titleTwoLeft.getText().toString())) {
            holder.titleTwoLeft.setVisibility(View.VISIBLE);
        } else {
            holder.titleTwoLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(holder.titleTwoRight.getText().toString())) {
            holder.titleTwoRight.setVisibility(View.VISIBLE);
        } else {
            holder.titleTwoRight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(holder.titleThreeLeft.getText().toString())) {
            holder.titleThreeLeft.setVisibility(View.VISIBLE);
        } else {
            holder.titleThreeLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(holder.titleThreeRight.getText().toString())) {
            holder.titleThreeRight.setVisibility(View.VISIBLE);
        } else {
            holder.titleThreeRight.setVisibility(View.GONE);
        }
    }
}
