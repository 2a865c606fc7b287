/*
 * Turns transaction types, given either as a constant name or as a numeric code, into Android
 * string resource ids. Each constant stores its R.string id, and when the class loads a static
 * block copies every constant's name and id into a shared map. The String lookup reads that map
 * directly. The int lookup first picks one of seventeen constants with a switch over fixed codes,
 * then reads the map by that constant's name, and returns 0 for any other code.
 */
package com.dalvodex.mdjs.core.enumeration;

import com.dalvodex.mdjs.R;

import java.util.HashMap;
import java.util.Map;

//=====================================================================================================================
/**
 *<p>Class that contains enumeration types for transaction types</p>
 *
 */
public enum TransactionTypeEnum {

    /**
     * The argument is the string resource shown for the type. The constant's spelling, not the
     * resource name, becomes the map key, so renaming a constant changes which strings
     * getTransactionType(String) accepts even though its resource stays the same.
     */
    Bet(R.string.Bet),
    Win(R.string.Win),
    Withdraw(R.string.Withdraw),
    Loss(R.string.Loss),
    Deposit(R.string.Deposit),
    BadDept(R.string.BadDept),
    CashIn(R.string.CashIn),
    WithdrawalAccepted(R.string.WithdrawalAccepted),
    BonusTurnedReal(R.string.BonusTurnedReal),
    P2ChangeBalance(R.string.P2ChangeBalance),
    PartialCancel(R.string.PartialCancel),
    LoyaltyPointsRedemption(R.string.LoyaltyPointsRedemption),
    RedeemBonus(R.string.RedeemBonus),
    CashBonus(R.string.CashBonus),
    InactivityFee(R.string.InactivityFee),
    ChargeBackReturn(R.string.ChargeBackReturn),
    ChargeBack(R.string.ChargeBack),
    MergeAdjustmentsDown(R.string.MergeAdjustmentsDown),
    MergeAdjustmentUp(R.string.MergeAdjustmentUp),
    FraudAdjustment(R.string.FraudAdjustment),
    StakeAdjustment(R.string.StakeAdjustment),
    InitialBalance(R.string.InitialBalance),
    TransferOut(R.string.TransferOut),
    TransferIn(R.string.TransferIn),
    ExternalBonusLost(R.string.ExternalBonusLost),
    ExternalBonusAwarded(R.string.ExternalBonusAwarded),
    ExternalBonusRequirmentMet(R.string.ExternalBonusRequirmentMet),
    RefundTournamentTicket(R.string.RefundTournamentTicket),
    UndoCancelBet(R.string.UndoCancelBet),
    WinAdjustment(R.string.WinAdjustment),
    BetAdjustment(R.string.BetAdjustment),
    FundsReturnedSports(R.string.FundsReturnedSports),
    FundsReturned(R.string.FundsReturned),
    FundsReservedSports(R.string.FundsReservedSports),
    FundsReserved(R.string.FundsReserved),
    FraudPoker(R.string.FraudPoker),
    PJWin(R.string.PJWin),
    BonusCap(R.string.BonusCap),
    BetCancelled(R.string.BetCancelled),
    WithdrawalFee(R.string.WithdrawalFee),
    PromotionWinnings(R.string.PromotionWinnings),
    BankTransferWithdrawalAdjustment(R.string.BankTransferWithdrawalAdjustment),
    WinCancelled(R.string.WinCancelled),
    BonusCashExchange(R.string.BonusCashExchange),
    DepositCancelled(R.string.DepositCancelled),
    CWNotSupported(R.string.CWNotSupported),
    BonusAwarded(R.string.BonusAwarded),
    BonusLost(R.string.BonusLost),
    FraudCasino(R.string.FraudCasino),
    BonusAdjustment(R.string.BonusAdjustment),
    CashbackCancelled(R.string.CashbackCancelled),
    PointsCashExchange(R.string.PointsCashExchange),
    WithdrawalRequest(R.string.WithdrawalRequest),
    TournamentBonusWin(R.string.TournamentBonusWin),
    BonusLostReversed(R.string.BonusLostReversed),
    BonusLostExternal(R.string.BonusLostExternal),
    WithdrawalCancelled(R.string.WithdrawalCancelled),
    BonusRequirementMet(R.string.BonusRequirementMet),
    MultiSlotAdjustmentUp(R.string.MultiSlotAdjustmentUp),
    BonusTurnedRealExternal(R.string.BonusTurnedRealExternal),
    MultiSlotAdjustmentDown(R.string.MultiSlotAdjustmentDown),
    BonusRedeemExternal(R.string.BonusRedeemExternal),
    BancPayDepositAdjustment(R.string.BancPayDepositAdjustment),
    LoyaltyPointsProgression(R.string.LoyaltyPointsProgression),
    BonusRequirementMetExternal(R.string.BonusRequirementMetExternal),
    BancPayWithdrawalAdjustment(R.string.BancPayWithdrawalAdjustment),
    InstaDebitDepositAdjustment(R.string.InstaDebitDepositAdjustment),
    BankTransferDepositAdjustment(R.string.BankTransferDepositAdjustment),
    SkrillWithdrawalAdjustment(R.string.SkrillWithdrawalAdjustment),
    SkrillDepositAdjustment(R.string.SkrillDepositAdjustment),
    NetellerWithdrawalAdjustment(R.string.NetellerWithdrawalAdjustment),
    NetellerDepositAdjustment(R.string.NetellerDepositAdjustment),
    CreditCardWithdrawalAdjustment(R.string.CreditCardWithdrawalAdjustment),
    CreditCardDepositAdjustment(R.string.CreditCardDepositAdjustment),
    TournamentTicketPurchase(R.string.TournamentTicketPurchase),
    ConceptGamingAdjustmentsUp(R.string.ConceptGamingAdjustmentsUp),
    ConceptGamingAdjustmentsDown(R.string.ConceptGamingAdjustmentsDown),
    InstaDebitWithdrawalAdjustment(R.string.InstaDebitWithdrawalAdjustment),
    TournamentWin(R.string.TournamentWin),
    /**
     * BankDeposit through BetWinningsDebitAdj are the seventeen constants the int lookup can
     * return; every constant above this line can be reached only through the String lookup.
     */
    BankDeposit(R.string.BankDeposit),
    CardDeposit(R.string.CardDeposit),
    WithDrawl(R.string.WithDrawl),
    Gain(R.string.Gain),
    /**
     * From here on several resource names differ from the constant names, such as WithDrawl_Adj
     * for WithDrawlAdj, so a lookup by "WithDrawl_Adj" finds no entry and only the constant
     * spelling works.
     */
    WithDrawlAdj(R.string.WithDrawl_Adj),
    CreditAdj(R.string.Credit_Adj),
    DebitAdj(R.string.Debit_Adj),
    CancelWithDrawl(R.string.Cancel_withDrawl),
    TicketPlayed(R.string.Ticket_Played),
    Bonus(R.string.Bonus),
    OnlineDeposit(R.string.Online_Deposit),
    ShopBetStake(R.string.Shop_Bet_Stake),
    OnlineDepositAdj(R.string.Online_Deposit_Adj),
    BonusFundsAdj(R.string.Bonus_Funds_Adj),
    BetWinningsAdj(R.string.Bet_Winnings_Adj),
    OnlineDebitAdj(R.string.Online_Debit_Adj),
    BetWinningsDebitAdj(R.string.Bet_Winnings_Debit_Adj);

    /**
     * R.string id passed to the constructor; the static block that builds the map is the only
     * place that reads it.
     */
    private int resourceId;
    /**
     * Holds one entry per constant, keyed by name and holding its resource id. It is written only
     * during class loading and afterwards only read, so both lookups see the same data.
     */
    private static final Map<String, Integer> transactionTypeMap
            = new HashMap<String, Integer>();

    static {
        // The map is filled here rather than in the constructor because an enum constructor cannot
        // refer to a non-constant static field. By the time this block runs every constant already
        // exists, so values() is complete.
        for (TransactionTypeEnum tte : TransactionTypeEnum.values()) {
            // toString() is not overridden, so the key equals name(), e.g. "CashIn", which matches
            // what the int lookup passes.
            transactionTypeMap.put(tte.toString(), tte.resourceId);
        }
    }

    private TransactionTypeEnum(final int resource) {
        resourceId = resource;
    }

    /**
     * <p>Get transaction type based.</p>
     * 
     * @param type type name
     * @return return the id of the String form.
     */
    public static int getTransactionType(final String type) {
        // Needs an exact, case-sensitive constant name: "Bet" returns R.string.Bet, but "bet", an
        // unknown name or null finds no entry, and unboxing that null result throws a
        // NullPointerException instead of returning 0 as the int overload does.
        return transactionTypeMap.get(type);
    }

    /**
     * <p>Get transaction type based.</p>
     * 
     * @param type type id
     * @return return the id of the String form.
     */
    public static int getTransactionType(final int type) {
        // The codes are fixed numbers unrelated to ordinals or resource ids, and they have gaps:
        // 3, 4, 5, 8, 9, 13, 27, 28, 88 and so on.
        int resourceType;

        switch (type) {
            case 3:
                // Each case reads the map by the constant's name(), so its result equals that
                // constant's resourceId; e.g. code 3 returns R.string.BankDeposit.
                resourceType = transactionTypeMap.get(TransactionTypeEnum.BankDeposit.name());
                break;
            case 4:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.CardDeposit.name());
                break;
            case 5:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.Bonus.name());
                break;
            case 8:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.WithDrawl.name());
                break;
            case 9:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.Gain.name());
                break;
            case 13:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.WithDrawlAdj.name());
                break;
            case 27:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.CreditAdj.name());
                break;
            case 28:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.DebitAdj.name());
                break;
            case 88:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.CancelWithDrawl.name());
                break;
            case 103:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.TicketPlayed.name());
                break;
            case 151:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.OnlineDeposit.name());
                break;
            case 205:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.ShopBetStake.name());
                break;
            // Codes 300, 302, 303, 306 and 309 are spaced unevenly, so 301, 304 and 305 fall to
            // the default.
            case 300:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.OnlineDepositAdj.name());
                break;
            case 302:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.BonusFundsAdj.name());
                break;
            case 303:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.BetWinningsAdj.name());
                break;
            case 306:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.OnlineDebitAdj.name());
                break;
            case 309:
                resourceType = transactionTypeMap.get(TransactionTypeEnum.BetWinningsDebitAdj.name());
                break;
            default:
                // Any unlisted code, including 0, 1 and negatives, yields 0 here instead of
                // throwing, so the caller gets 0 where no resource applies.
                resourceType = 0;
                break;
        }
        return resourceType;
    }

}
