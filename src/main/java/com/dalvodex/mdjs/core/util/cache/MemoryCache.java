/*
 * Holds one process-wide map from game id to the draft coupon being assembled for that game. Each
 * add or update method fetches the game's draft, creating a new Coupon from the rules with an
 * empty column list when none exists. It then changes the columns and puts the coupon back under
 * the rules' game id. Adds respect the rules' maximum number of panels and report whether anything
 * went in, while updates replace a column by id with no limit. clearDraftCoupon drops the draft
 * entirely.
 */
package com.dalvodex.mdjs.core.util.cache;

import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MemoryCache {

    private static final MemoryCache instance = new MemoryCache();

    private Map<Integer, Coupon> draftCoupons;

    private MemoryCache() {
        draftCoupons = Collections.synchronizedMap(new HashMap<Integer, Coupon>());
    }

    public static MemoryCache getInstance() {
        return instance;
    }

    public synchronized Coupon getDraftCoupon(Integer gameID) {
        return draftCoupons.get(gameID);
    }

    public void setDraftCoupon(int gameID, Coupon coupon) {
        draftCoupons.put(gameID, coupon);
    }

    /**
     * The draft is only created or stored when the column fits, so a refused add leaves no new
     * draft behind.
     */
    public synchronized boolean addColumnToDraftCoupon(GameRulesConfiguration gameRules, Column column) {

        // Java monitors are re-entrant, so calling the synchronized getter on this same instance
        // from inside this synchronized method does not block.
        Coupon coupon = MemoryCache.getInstance().getDraftCoupon(gameRules.getGameId());

        if (coupon == null)
            coupon = new Coupon(gameRules);

        if (coupon.columns == null)
            coupon.columns = new ArrayList<>();

        // Strictly less than the limit: with a maximum of 10, a draft holding 9 columns accepts a
        // tenth, and one holding 10 refuses.
        if (coupon.columns.size() < gameRules.getMaxNumberOfPanels()) {

            coupon.columns.add(column);
            MemoryCache.getInstance().setDraftCoupon(gameRules.getGameId(), coupon);
            return true;
        }

        return false;
    }

    public synchronized boolean addColumnToDraftCouponStatistics(GameRulesConfiguration gameRules, Column column,
                                                                 double cost) {

        Coupon coupon = MemoryCache.getInstance().getDraftCoupon(gameRules.getGameId());

        if (coupon == null)
            coupon = new Coupon(gameRules);

        if (coupon.columns == null)
            coupon.columns = new ArrayList<>();

        if (coupon.columns.size() < gameRules.getMaxNumberOfPanels()) {

            coupon.columns.add(column);
            // The cost is added only when the column is accepted, so calculatedCost grows in step
            // with successful adds.
            coupon.calculatedCost += cost;
            MemoryCache.getInstance().setDraftCoupon(gameRules.getGameId(), coupon);
            return true;
        }

        return false;
    }

    public synchronized void updateColumnToDraftCoupon(GameRulesConfiguration gameRules, Column column) {

        Coupon coupon = MemoryCache.getInstance().getDraftCoupon(gameRules.getGameId());

        if (coupon == null)
            coupon = new Coupon(gameRules);

        if (coupon.columns == null)
            coupon.columns = new ArrayList<>();

        // Removes every existing column whose id matches ignoring case. The replacement is then
        // appended, so an updated column moves to the end of the list.
        Iterator<Column> it = coupon.columns.iterator();

       while(it.hasNext()){
           if (it.next().id.equalsIgnoreCase(column.id))
            it.remove();
        }

        // No panel limit is checked here, so an update can also append a column that had no
        // earlier match.
        coupon.columns.add(column);
        MemoryCache.getInstance().setDraftCoupon(gameRules.getGameId(), coupon);
    }

    public synchronized boolean addColumnsToDraftCoupon(GameRulesConfiguration gameRules,
                                                        ArrayList<Column> selectedPanels) {

        Coupon coupon = MemoryCache.getInstance().getDraftCoupon(gameRules.getGameId());

        if (coupon == null)
            coupon = new Coupon(gameRules);

        if (coupon.columns == null)
            coupon.columns = new ArrayList<>();

        // All or nothing: with a maximum of 10 and 8 columns present, adding 2 succeeds (10 <=
        // 10), but adding 3 adds none of them.
        if (coupon.columns.size() + selectedPanels.size() <= gameRules.getMaxNumberOfPanels()) {

            coupon.columns.addAll(selectedPanels);
            MemoryCache.getInstance().setDraftCoupon(gameRules.getGameId(), coupon);
            return true;
        }

        return false;
    }

    public synchronized void clearDraftCoupon(Integer gameID) {
        draftCoupons.remove(gameID);
    }
}
