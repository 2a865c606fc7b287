/*
 * Checks the coupon rules script through JsCouponEvaluator, using the game rules that the test
 * backend provides. coupon() builds a Coupon of manual columns for one game and, as a side effect,
 * keeps that game's rules in the rules field. check() and quickPick() then run the script with
 * those rules, so they must follow the coupon() call for the same game. Both wait on the main
 * looper for the script's string answer, which is either "OK,<cost>" or a code or message for a
 * refused coupon.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.game.BoardObjectValidation;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.core.model.game.NumberObjectValidation;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The coupon rules script (validation/function.js) as JsCouponEvaluator runs it, on the stand-in's rules. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rules of the game most recently passed to coupon(); check() and quickPick() both depend on
     * it.
     */
    private GameRulesConfiguration rules;

    private Coupon coupon(int gameId, int[]... columns) {
        // After this fixture call, the game's rules are read from the stored game rules
        // configuration.
        NumberGameFixture.lobbyGame(gameId);
        rules = AppPreferences.getGameRulesConfiguration(app).getGameRulesConfigurationByGameId(gameId);
        Coupon coupon = new Coupon(rules);
        for (int[] numbers : columns) {
            Column column = new Column(rules, ColumnOriginType.MANUAL_PICK);
            for (int n : numbers) {
                // negative: a number of the second board
                column.numbers.add(new Number(Math.abs(n), n < 0 ? 2 : 1, n < 0, false));
            }
            coupon.columns.add(column);
        }
        return coupon;
    }

    private String check(Coupon coupon) {
        String[] result = new String[1];
        // The script runs asynchronously, so the answer is only set once the looper runs.
        JsCouponEvaluator.getInstance(app).evaluate(coupon, rules, callback(result));
        TestBackend.waitFor(() -> result[0] != null);
        return result[0];
    }

    private List<NumberObjectValidation> quickPick(Coupon coupon, Integer... pool) {
        String[] result = new String[1];
        // The pool is copied into a fresh ArrayList before it is passed to the evaluator.
        JsCouponEvaluator.getInstance(app).quickPick(coupon, rules, new ArrayList<>(Arrays.asList(pool)), callback(result));
        TestBackend.waitFor(() -> result[0] != null);
        CouponObjectValidation picked = JsCouponEvaluator.getInstance(app).handleJSResultQP(result[0]);
        // The quick pick must return one xPick multiplier for each multiplier option of the rules.
        assertEquals(rules.getMultiplierOptions().size(), picked.getPanels().get(0).getxPickMultipliers().size());
        List<NumberObjectValidation> numbers = new ArrayList<>();
        // Gathers the selected numbers of every board of the first panel, board by board, so the
        // main board's numbers come first.
        for (BoardObjectValidation board : picked.getPanels().get(0).getBoards()) {
            numbers.addAll(board.getSelectedNumbers());
        }
        return numbers;
    }

    private static JsCallback callback(String[] result) {
        return new JsCallback() {
            @Override
            public void onResult(String value) {
                result[0] = value;
            }

            @Override
            public void onError(String error) {
                // Script errors are prefixed and stored as well, so the wait ends and the
                // assertion fails instead of timing out.
                result[0] = "error: " + error;
            }
        };
    }

    @Test
    public void costFollowsColumnsMultiplierAndDraws() {
        Coupon chrono = coupon(5196, new int[]{1, 2, 3, 4, 5}, new int[]{6, 7, 8, 9, 10});
        // Two columns cost 2 at multiplier 1 and one draw.
        assertEquals("OK,2", check(chrono));
        for (Column column : chrono.columns) {
            column.multiplier = 4;
        }
        chrono.multipleDraws = 10;
        // The cost multiplies columns by multiplier and draws: 2 × 4 × 10 = 80.
        assertEquals("OK,80", check(chrono));

        // Keno: the game type is the count of numbers and brings its own cost
        Coupon keno = coupon(1116, new int[]{5, 15, 25});
        keno.availableGameType = 3;
        assertEquals("OK,1", check(keno));
        keno.availableGameType = 4;
        assertTrue(check(keno).startsWith("You have to pick 4 numbers"));
        keno.availableGameType = 11;
        // A game type of 11 with three numbers gets code 600 rather than the pick-count message
        // that type 4 gives.
        assertTrue(check(keno).startsWith("600,"));
    }

    @Test
    public void invalidCouponsGetTheCodesTheCallersHandle() {
        // Game 5195 wants six numbers. Five gives the pick message, seven gives code 100, a 42
        // among six gives 200, and a repeated 5 gives 201.
        assertTrue(check(coupon(5195, new int[]{1, 2, 3, 4, 5})).startsWith("You have to pick 6 numbers"));
        assertTrue(check(coupon(5195, new int[]{1, 2, 3, 4, 5, 6, 7})).startsWith("100,"));
        assertTrue(check(coupon(5195, new int[]{1, 2, 3, 4, 5, 42})).startsWith("200,"));
        assertTrue(check(coupon(5195, new int[]{1, 2, 3, 4, 5, 5})).startsWith("201,"));
        // Game 5271 also wants one second-board number. Six main numbers alone are refused, and
        // adding 15 on board 2 costs 2.
        assertTrue(check(coupon(5271, new int[]{1, 2, 3, 4, 5, 6})).startsWith("You have to pick 1 numbers"));
        assertEquals("OK,2", check(coupon(5271, new int[]{1, 2, 3, 4, 5, 6, -15})));

        Coupon chrono = coupon(5196, new int[]{1, 2, 3, 4, 5});
        // On this game a multiplier of 3 gets code 400, and 7 draws get code 500.
        chrono.columns.get(0).multiplier = 3;
        assertTrue(check(chrono).startsWith("400,"));
        chrono.columns.get(0).multiplier = 1;
        chrono.multipleDraws = 7;
        assertTrue(check(chrono).startsWith("500,"));
        chrono.multipleDraws = 1;
        for (int i = 0; i < 10; i++) {
            // The same Column object is added ten times more, giving eleven columns, which gets
            // code 300.
            chrono.columns.add(chrono.columns.get(0));
        }
        assertTrue(check(chrono).startsWith("300,"));

        // the evaluator turns the codes into a refusal without a message for the screens' own use
        assertFalse(JsCouponEvaluator.getInstance(app).handleJSEvaluatorResult("201,Number 5 is picked twice", app, null, false));
        assertTrue(JsCouponEvaluator.getInstance(app).handleJSEvaluatorResult("OK,2", app, null, false));
    }

    @Test
    public void quickPickKeepsPicksTakesThePoolThenFillsValidNumbers() {
        Coupon loto = coupon(5271, new int[]{7});
        // One 7 is already picked, and the pool offers 7, 12, 50 and 19. The six main numbers must
        // lie in 1 to 41 and be distinct, so 50 cannot be among them, while 7, 12 and 19 must be.
        List<NumberObjectValidation> numbers = quickPick(loto, 7, 12, 50, 19);
        Set<Long> main = new HashSet<>();
        for (NumberObjectValidation n : numbers.subList(0, 6)) {
            assertTrue(n.getNumber() >= 1 && n.getNumber() <= 41);
            main.add(n.getNumber());
        }
        assertEquals(6, main.size());
        assertTrue(main.containsAll(Arrays.asList(7L, 12L, 19L)));
        assertEquals(7, numbers.size());
        // The seventh number belongs to the second board, in 1 to 15.
        assertTrue(numbers.get(6).getNumber() >= 1 && numbers.get(6).getNumber() <= 15);
    }
}
