/*
 * Feeds an ExpandableListView with multiplier options as groups and their composite child items as
 * children. Group rows show the option name, dimmed and made to swallow clicks when the option is
 * disabled, plus its formatted cost, tinted with the winning number's detail color when one was
 * given. Child rows show a formatted cost value and a check image for the selected item. Every
 * count and lookup reads the groups list directly, so changes to it appear only after
 * updateDataSet or another notifyDataSetChanged call.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultiplierChildItem;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MultiplierOption;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;

import java.util.ArrayList;

/**
 * An extended ExpandableListAdapter.
 */
public final class BoardAdapter extends BaseExpandableListAdapter {
    /**
     * Current context
     */
    private Context context;

    /**
     * List that holds parent items
     */
    private ArrayList<MultiplierOption> groups;

    /**
     * Current selected winning number
     */
    private WinningNumber winningNumber;

    /**
     * The groups list is kept, not copied: updateDataSet refills this same list.
     */
    public BoardAdapter(Context context, ArrayList<MultiplierOption> groups, WinningNumber winningNumber) {
        this.context = context;
        this.groups = groups;
        this.winningNumber = winningNumber;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group is resolved first and then the child within it; a group index outside groups
        // throws IndexOutOfBoundsException from the list rather than returning null.
        return groups.get(groupPosition).getCompositeMultiplierChildItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, unique only within one group and not kept across data changes;
        // hasStableIds matches this by returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CompositeMultiplierChildItem childItem = (CompositeMultiplierChildItem) getChild(groupPosition, childPosition);

        // A new row is inflated only when the list offers no recycled one; a recycled row is
        // reused as it is, so every field below must be set on each call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.composite_multipliers_inner_item, null);
        }

        TextView innerMultiplierText = (TextView) convertView.findViewById(R.id.inner_multiplier_text);
        ImageView innerMultiplierImage = (ImageView) convertView.findViewById(R.id.inner_multiplier_image);

        innerMultiplierText.setText(AmountFormatter.formatAmount(childItem.getCostValue()));
        // Both branches set visibility because a recycled row may still show the check of the item
        // it held before.
        if (childItem.isSelected())
            innerMultiplierImage.setVisibility(View.VISIBLE);
        else
            innerMultiplierImage.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getCompositeMultiplierChildItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MultiplierOption groupInfo = (MultiplierOption) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.composite_multipliers_outer_item, null);
        }

        RelativeLayout outerLayout = (RelativeLayout) convertView.findViewById(R.id.outer_container);
        // A clickable container takes the touch itself, so the list's own group click and expand
        // do not fire for a disabled option; enabled options stay unclickable here and leave the
        // click to the list.
        outerLayout.setClickable(!groupInfo.isEnabled());

        TextView outerMultiplierGameText = (TextView) convertView.findViewById(R.id.outer_multiplier_game_text);

        if (groupInfo.isEnabled()) {
            outerMultiplierGameText.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            outerMultiplierGameText.setTextColor(ContextCompat.getColor(context, R.color.black_transparent));
        }

        outerMultiplierGameText.setText(groupInfo.getOptionName());

        TextView outerMultiplierValueText = (TextView) convertView.findViewById(R.id.outer_multiplier_value_text);

        // Color.parseColor throws IllegalArgumentException for a string it cannot read; the catch
        // logs it and the text keeps whatever color the view already had. With no winning number
        // the color is not touched at all.
        if (winningNumber != null) {
            try {
                outerMultiplierValueText.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        outerMultiplierValueText.setText(String.valueOf(AmountFormatter.formatAmount(groupInfo.getCost())));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Getter method that fetches the parent group position by group's name.
     *
     * @param groupName The name of group to find by.
     * @return The parent index, or -1 if not found.
     */
    public int getGroupPositionByGroupName(String groupName) {
        // Scans in order and takes the first option whose name matches ignoring case. For example,
        // names Gold and Silver with the argument silver give 1, and a null argument matches
        // nothing and gives -1.
        MultiplierOption multiplierOption = null;
        for (MultiplierOption item : groups) {
            if (item.getOptionName().equalsIgnoreCase(groupName)) {
                multiplierOption = item;
                break;
            }
        }

        return multiplierOption != null ? groups.indexOf(multiplierOption) : -1;
    }

    public void updateDataSet(ArrayList<MultiplierOption> groups) {
        // notifyDataSetChanged is required after the refill; without it the view keeps drawing
        // rows from the old counts and positions.
        this.groups.clear();
        this.groups.addAll(groups);

        notifyDataSetChanged();
    }
}
