package com.dalvodex.mdjs.util.comparator;

import com.dalvodex.mdjs.core.model.game.LotteryCouponSummary;

import java.util.Comparator;

/**
 * Sorts coupon summaries oldest first by coupon date; callers reverse the list to show the newest
 * first.
 */
public class CouponSummaryComparator implements Comparator<LotteryCouponSummary>
{
    /**
     * Equal dates return 0, and a stable sort then keeps their input order.
     */
    @Override
    public int compare(LotteryCouponSummary c1, LotteryCouponSummary c2)
    {
        // A null coupon date throws.
        return c1.getCouponDate().compareTo(c2.getCouponDate());
    }
}
