/*
 * Builds the text encoded in a coupon's QR code as @-separated fields. Only a coupon whose game
 * code maps to GameType.CHRONO produces content; every other game type returns an empty string.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.model.game.Coupon;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class QrCodeGenerator {
    static NumberFormat twoDigitFormat = new DecimalFormat("00");

    public static String createQRCodeForCoupon(Coupon mCoupon, Context context) {

        String qrCodeContent = "";

        GameType gameType = GameCodeUtils.getGameTypeByGameCode(mCoupon.gameId);


        switch (gameType) {
            case CHRONO:
                // The coupon needs at least one column, or get(0) throws here.
                String[] columnNumbers = new String[mCoupon.columns.get(0).numbers.size()];
                StringBuilder mColumnBuilder = new StringBuilder();
                int numberBoardTwo;
                String mStake = "";
                String mMultipliedText = "";
                String mCD = "";

                // Each column adds @A with its 1-based position, then @U with the ids of its
                // board-1 numbers and @L with the ids of its board-2 numbers. A first column with
                // board-1 ids 3 and 7 and board-2 id 2 gives @A,1@U,3,7@L,2. Numbers on any other
                // board are left out.
                for (int i = 0; i < mCoupon.columns.size(); i++) {
                    // Build the text for this column.
                    StringBuilder temp = new StringBuilder();
                    StringBuilder outookOneBuilder = new StringBuilder();
                    StringBuilder outookTwoBuilder = new StringBuilder();

                    temp.append("@A," + String.valueOf(i + 1));
                    outookOneBuilder.append("@U");
                    outookTwoBuilder.append("@L");

                    numberBoardTwo = 0;
                    for (int j = 0; j < mCoupon.columns.get(i).numbers.size(); j++) {

                        com.dalvodex.mdjs.core.model.game.Number number = mCoupon.columns.get(i).numbers.get(j);

                        if (number.boardId == 1) {
                            outookOneBuilder.append("," + number.id);
                        } else if (number.boardId == 2) {
                            outookTwoBuilder.append("," + number.id);
                            numberBoardTwo++;
                        }
                    }

                    mColumnBuilder.append(temp.toString());
                    mColumnBuilder.append(outookOneBuilder.toString());
                    mColumnBuilder.append(outookTwoBuilder.toString());

                    // A quick-pick column also adds @QPU, then @QPL with its count of board-2
                    // numbers, for example @QPL,1 for the column above.
                    if (mCoupon.columns.get(i).quickpickSelection == 1) {
                        mColumnBuilder.append("@QPU");
                        mColumnBuilder.append("@QPL," + numberBoardTwo);
                    }
                }

                if (mCoupon.multiFactor == 1) {
                    mMultipliedText = "@MULTIP";
                }

                // The stake uses only the first column's multiplier, at 2.5 per unit, so a
                // multiplier of 4 formats 10.0. At 1 or below, no @STAKE field is written.
                if (mCoupon.columns.get(0).multiplier > 1) {
                    mStake = "@STAKE," + AmountFormatter.formatAmountNoSymbol(2.5 * Double.valueOf(mCoupon.columns.get(0).multiplier));
                }
                if (mCoupon.multipleDraws > 1) {
                    mCD = "@CD," + mCoupon.multipleDraws;
                }

                // The header carries the game code plus literal UUID and QRID values that are the
                // same for every coupon. The column fields, the optional flags and a closing @
                // follow it.
                qrCodeContent = "@ID,text" +
                        "@GM," + String.valueOf(mCoupon.gameId) +
                        "@UUID,76066914-C746-449F-9E60-FB83D147CBC7" +
                        "@QRID,AZ5763UGH" +
                        "@ORIGIN,0" +
                        mColumnBuilder.toString() +
                        mMultipliedText +
                        mStake +
                        mCD + "@";
                //For printing Debug Purpose
                Logger.d("CHRONO QRCode", qrCodeContent);
                break;
        }
        Logger.d("TempLog", "QR Code: " + qrCodeContent);
        qrCodeContent = qrCodeContent.trim().replace("^@", "^");
        return qrCodeContent;
    }
}
