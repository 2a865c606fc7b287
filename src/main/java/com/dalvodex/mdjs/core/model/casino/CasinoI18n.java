/*
 * Holds one language's display and error texts, loaded from a flat JSON object by Gson. Each
 * private String field takes the value of the JSON member named in its @SerializedName annotation.
 * Gson finds the fields by reflection and copies the values in, and no code here parses or checks
 * them. Only the quoted annotation strings decide the matching; the Java field names play no part
 * in it.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, which leaves every field
 * null until a matching key is read. A CasinoI18n created by hand with new therefore holds no text
 * at all.
 */
public class CasinoI18n {
    /**
     * Renaming a Java field here is harmless. Editing a quoted key silently breaks its match, so
     * the field stays null and Gson raises no error.
     */
    @SerializedName("account_already_activated")
    private String mAccountAlreadyActivated;
    /**
     * Gson's String adapter also accepts a JSON number or boolean and stores its text, so 5
     * becomes "5". A JSON object or array at a key makes fromJson throw JsonSyntaxException, and
     * the whole CasinoI18n fails to load, not just that field.
     */
    @SerializedName("account_activity")
    private String mAccountActivity;
    /**
     * An explicit JSON null leaves the field null, which is the same result as leaving the key
     * out. Readers of this object cannot tell the two cases apart.
     */
    @SerializedName("account_datetime")
    private String mAccountDatetime;
    /**
     * If the JSON repeats a key, Gson assigns the field once per occurrence, so the last one wins.
     * Two account_channel members "A" then "B" leave mAccountChannel as "B".
     */
    @SerializedName("account_channel")
    private String mAccountChannel;
    @SerializedName("account_amount")
    private String mAccountAmount;
    /**
     * When a default Gson instance serializes this object, null fields are left out of the output.
     * A round trip of a partly filled object therefore yields only the keys that had values.
     */
    @SerializedName("account_transaction_id")
    private String mAccountTransactionId;
    /**
     * Gson writes these private fields directly by reflection and never calls getters or setters.
     * Logic placed in an accessor does not run during deserialization.
     */
    @SerializedName("account_status")
    private String mAccountStatus;
    /**
     * account_bonus and login.account_bonus, further down, are separate keys. Each fills only its
     * own field.
     */
    @SerializedName("account_bonus")
    private String mAccountBonus;
    /**
     * The trailing digit is part of the key, so account_withdraw1 and account_withdraw below are
     * unrelated to Gson. Each field receives only its exact key's value.
     */
    @SerializedName("account_withdraw1")
    private String mAccountWithdraw1;
    @SerializedName("account_add_numbers")
    private String mAccountAddNumbers;
    @SerializedName("account_reference_number")
    private String mAccountReferenceNumber;
    @SerializedName("account_edit")
    private String mAccountEdit;
    @SerializedName("account_game")
    private String mAccountGame;
    @SerializedName("account_deposit")
    private String mAccountDeposit;
    /**
     * Gson matches keys case-sensitively, so the capital B must match the payload exactly; a
     * member named account_betting leaves mAccountBetting null. The same holds for
     * account_Trebles, account_Mobile and account_ORL_Magic.
     */
    @SerializedName("account_Betting")
    private String mAccountBetting;
    @SerializedName("account_cost")
    private String mAccountCost;
    @SerializedName("account_Trebles")
    private String mAccountTrebles;
    @SerializedName("account_return")
    private String mAccountReturn;
    /**
     * account_promotions_example and account_promotions share a prefix, but Gson matches whole
     * keys. The longer key never feeds the shorter field, nor the reverse.
     */
    @SerializedName("account_promotions_example")
    private String mAccountPromotionsExample;
    @SerializedName("account_promotions")
    private String mAccountPromotions;
    @SerializedName("account_add_teams")
    private String mAccountAddTeams;
    @SerializedName("account_add_sports")
    private String mAccountAddSports;
    @SerializedName("account_add_competitions")
    private String mAccountAddCompetitions;
    @SerializedName("account_Mobile")
    private String mAccountMobile;
    @SerializedName("account_details")
    private String mAccountDetails;
    @SerializedName("account_ticket_id")
    private String mAccountTicketId;
    @SerializedName("account_gamehist")
    private String mAccountGamehist;
    @SerializedName("account_ORL_Magic")
    private String mAccountORLMagic;
    @SerializedName("account_activated")
    private String mAccountActivated;
    /**
     * The plain account_withdraw fills only this field. account_withdraw1 above and
     * login.account_withdraw further down are separate entries.
     */
    @SerializedName("account_withdraw")
    private String mAccountWithdraw;
    @SerializedName("account_balance")
    private String mAccountBalance;
    @SerializedName("action_refresh")
    private String mActionRefresh;
    /**
     * The short key all is one of several similar keys (all_categories, game_all, game_alls). Each
     * resolves only to its own field.
     */
    @SerializedName("all")
    private String mAll;
    @SerializedName("all_categories")
    private String mAllCategories;
    @SerializedName("bad_credentials")
    private String mBadCredentials;
    /**
     * The basic_question_answer_ keys share a prefix but are flat sibling members. Gson infers no
     * nesting from a shared prefix and looks up each key on its own.
     */
    @SerializedName("basic_question_answer_actions")
    private String mBasicQuestionAnswerActions;
    @SerializedName("basic_question_answer_cancel_edit")
    private String mBasicQuestionAnswerCancelEdit;
    @SerializedName("basic_question_answer_description")
    private String mBasicQuestionAnswerDescription;
    @SerializedName("basic_question_answer_enter_keyword")
    private String mBasicQuestionAnswerEnterKeyword;
    @SerializedName("basic_question_answer_none_categorized")
    private String mBasicQuestionAnswerNoneCategorized;
    @SerializedName("basic_question_answer_propper_keyword")
    private String mBasicQuestionAnswerPropperKeyword;
    @SerializedName("basic_question_answer_questions")
    private String mBasicQuestionAnswerQuestions;
    @SerializedName("basic_question_answer_save")
    private String mBasicQuestionAnswerSave;
    @SerializedName("basic_question_answer_search_results")
    private String mBasicQuestionAnswerSearchResults;
    @SerializedName("basic_question_answer_there_are_no_matches")
    private String mBasicQuestionAnswerThereAreNoMatches;
    /**
     * The bonus_ keys form a group by name only. Gson treats each one independently, and no field
     * here receives a whole bonus object.
     */
    @SerializedName("bonus_submit")
    private String mBonusSubmit;
    @SerializedName("bonus_promotion_description")
    private String mBonusPromotionDescription;
    @SerializedName("bonus_no_data")
    private String mBonusNoData;
    @SerializedName("bonus_congrats")
    private String mBonusCongrats;
    @SerializedName("bonus_promotion")
    private String mBonusPromotion;
    @SerializedName("bonus_wrong_captcha")
    private String mBonusWrongCaptcha;
    @SerializedName("bonus_tab_promotions")
    private String mBonusTabPromotions;
    @SerializedName("bonus_left_played")
    private String mBonusLeftPlayed;
    @SerializedName("bonus_min_odds")
    private String mBonusMinOdds;
    @SerializedName("bonus_prom")
    private String mBonusProm;
    @SerializedName("bonus_tab_panel")
    private String mBonusTabPanel;
    @SerializedName("bonus_expiration")
    private String mBonusExpiration;
    @SerializedName("bonus_turn_over")
    private String mBonusTurnOver;
    /**
     * bonus_bonus repeats its prefix word as its own name. The whole string is the key, so the
     * doubled word has to stay exactly as the payload spells it.
     */
    @SerializedName("bonus_bonus")
    private String mBonusBonus;
    @SerializedName("bonus_enter_text")
    private String mBonusEnterText;
    @SerializedName("bonus_activated")
    private String mBonusActivated;
    @SerializedName("bonus_add_voucher")
    private String mBonusAddVoucher;
    @SerializedName("bonus_am_played")
    private String mBonusAmPlayed;
    @SerializedName("carousel.next")
    private String mCarouselNext;
    @SerializedName("carousel.previous")
    private String mCarouselPrevious;
    /**
     * Three-part dotted keys follow the same literal rule. To Gson, carousel.banner.loading is one
     * flat key with no link to carousel.next or carousel.previous.
     */
    @SerializedName("carousel.banner.loading")
    private String mCarouselBannerLoading;
    @SerializedName("casino_game_generic_category")
    private String mCasinoGameGenericCategory;
    @SerializedName("complete_fields_my_account")
    private String mCompleteFieldsMyAccount;
    @SerializedName("complete_fields_register")
    private String mCompleteFieldsRegister;
    /**
     * contact.us and header_contact_us, further down, are distinct keys bound to distinct fields.
     * A translation that supplies only one leaves the other field null.
     */
    @SerializedName("contact.us")
    private String mContactUs;
    @SerializedName("delete_confirmation")
    private String mDeleteConfirmation;
    @SerializedName("demo")
    private String mDemo;
    /**
     * deposit_internal_method_name and deposit_internal_payment_name differ in one word and fill
     * two different fields. Swapping the annotation strings would swap the texts shown for each.
     */
    @SerializedName("deposit_internal_method_name")
    private String mDepositInternalMethodName;
    @SerializedName("deposit_pending")
    private String mDepositPending;
    @SerializedName("deposit_other_amount")
    private String mDepositOtherAmount;
    @SerializedName("deposit_payment_internal")
    private String mDepositPaymentInternal;
    @SerializedName("deposit_limit_show")
    private String mDepositLimitShow;
    @SerializedName("deposit_select_method")
    private String mDepositSelectMethod;
    @SerializedName("deposit_failure")
    private String mDepositFailure;
    /**
     * The three deposit_success keys are declared in descending order. Gson binds by key name, so
     * declaration order does not change which value lands in which field.
     */
    @SerializedName("deposit_success_3")
    private String mDepositSuccess3;
    @SerializedName("deposit_success_2")
    private String mDepositSuccess2;
    @SerializedName("deposit_success_1")
    private String mDepositSuccess1;
    @SerializedName("deposit_payment_name")
    private String mDepositPaymentName;
    @SerializedName("deposit_choose")
    private String mDepositChoose;
    @SerializedName("deposit_internal_payment_name")
    private String mDepositInternalPaymentName;
    @SerializedName("deposit_method")
    private String mDepositMethod;
    @SerializedName("deposit_payment_method")
    private String mDepositPaymentMethod;
    @SerializedName("deposit_cancel")
    private String mDepositCancel;
    @SerializedName("deposit_choose_text")
    private String mDepositChooseText;
    @SerializedName("draw.results")
    private String mDrawResults;
    @SerializedName("edit_method")
    private String mEditMethod;
    @SerializedName("edit_visa")
    private String mEditVisa;
    @SerializedName("email_send")
    private String mEmailSend;
    /**
     * Each error code has its own key and field, and the number is only text inside the key. A
     * code that arrives in the JSON with no annotated field here has nowhere to be stored and is
     * skipped.
     */
    @SerializedName("error_bit8_1014")
    private String mErrorBit81014;
    @SerializedName("error_bit8_403")
    private String mErrorBit8403;
    /**
     * This key ends with the underscore and no code after it, and it binds to mErrorBit8. A member
     * named error_bit8 without the trailing underscore would not reach this field.
     */
    @SerializedName("error_bit8_")
    private String mErrorBit8;
    @SerializedName("error_bit8_500")
    private String mErrorBit8500;
    @SerializedName("error_bit8_404")
    private String mErrorBit8404;
    @SerializedName("error_bit8_409")
    private String mErrorBit8409;
    @SerializedName("error_bit8_408")
    private String mErrorBit8408;
    @SerializedName("error_bit8_407")
    private String mErrorBit8407;
    @SerializedName("error_bit8_406")
    private String mErrorBit8406;
    @SerializedName("error_bit8_928")
    private String mErrorBit8928;
    @SerializedName("error_bit8_927")
    private String mErrorBit8927;
    @SerializedName("error_bit8_926")
    private String mErrorBit8926;
    @SerializedName("error_bit8_925")
    private String mErrorBit8925;
    @SerializedName("error_bit8_903")
    private String mErrorBit8903;
    @SerializedName("error_bit8_1004")
    private String mErrorBit81004;
    @SerializedName("error_bit8_1747")
    private String mErrorBit81747;
    @SerializedName("error_bit8_712")
    private String mErrorBit8712;
    @SerializedName("error_bit8_711")
    private String mErrorBit8711;
    @SerializedName("error_bit8_710")
    private String mErrorBit8710;
    @SerializedName("error_bit8_803")
    private String mErrorBit8803;
    @SerializedName("error_bit8_802")
    private String mErrorBit8802;
    @SerializedName("error_bit8_801")
    private String mErrorBit8801;
    @SerializedName("error_bit8_800")
    private String mErrorBit8800;
    @SerializedName("error_bit8_2116")
    private String mErrorBit82116;
    @SerializedName("error_bit8_1842")
    private String mErrorBit81842;
    @SerializedName("error_bit8_1838")
    private String mErrorBit81838;
    @SerializedName("error_bit8_1837")
    private String mErrorBit81837;
    @SerializedName("error_bit8_1217")
    private String mErrorBit81217;
    @SerializedName("error_bit8_1216")
    private String mErrorBit81216;
    /**
     * Five-digit suffixes such as 11012, 14006 and 14007 are matched character by character like
     * the shorter ones. Gson does not read the digits as numbers, so error_bit8_011012 would be a
     * different key.
     */
    @SerializedName("error_bit8_11012")
    private String mErrorBit811012;
    @SerializedName("error_bit8_707")
    private String mErrorBit8707;
    @SerializedName("error_bit8_706")
    private String mErrorBit8706;
    @SerializedName("error_bit8_705")
    private String mErrorBit8705;
    @SerializedName("error_bit8_704")
    private String mErrorBit8704;
    @SerializedName("error_bit8_703")
    private String mErrorBit8703;
    @SerializedName("error_bit8_702")
    private String mErrorBit8702;
    @SerializedName("error_bit8_701")
    private String mErrorBit8701;
    @SerializedName("error_bit8_700")
    private String mErrorBit8700;
    @SerializedName("error_bit8_587")
    private String mErrorBit8587;
    @SerializedName("error_bit8_586")
    private String mErrorBit8586;
    @SerializedName("error_bit8_585")
    private String mErrorBit8585;
    @SerializedName("error_bit8_584")
    private String mErrorBit8584;
    @SerializedName("error_bit8_583")
    private String mErrorBit8583;
    @SerializedName("error_bit8_582")
    private String mErrorBit8582;
    @SerializedName("error_bit8_576")
    private String mErrorBit8576;
    @SerializedName("error_bit8_575")
    private String mErrorBit8575;
    @SerializedName("error_bit8_574")
    private String mErrorBit8574;
    @SerializedName("error_bit8_567")
    private String mErrorBit8567;
    @SerializedName("error_bit8_565")
    private String mErrorBit8565;
    @SerializedName("error_bit8_562")
    private String mErrorBit8562;
    @SerializedName("error_bit8_561")
    private String mErrorBit8561;
    @SerializedName("error_bit8_560")
    private String mErrorBit8560;
    @SerializedName("error_bit8_559")
    private String mErrorBit8559;
    @SerializedName("error_bit8_558")
    private String mErrorBit8558;
    @SerializedName("error_bit8_557")
    private String mErrorBit8557;
    @SerializedName("error_bit8_556")
    private String mErrorBit8556;
    @SerializedName("error_bit8_555")
    private String mErrorBit8555;
    @SerializedName("error_bit8_554")
    private String mErrorBit8554;
    @SerializedName("error_bit8_553")
    private String mErrorBit8553;
    @SerializedName("error_bit8_552")
    private String mErrorBit8552;
    @SerializedName("error_bit8_551")
    private String mErrorBit8551;
    @SerializedName("error_bit8_545")
    private String mErrorBit8545;
    @SerializedName("error_bit8_529")
    private String mErrorBit8529;
    /**
     * The 4308 to 4312 run is declared in descending order, and 4307 appears separately further
     * down. Each is an independent field, so reordering these declarations changes nothing when
     * the JSON is read.
     */
    @SerializedName("error_bit8_4312")
    private String mErrorBit84312;
    @SerializedName("error_bit8_4311")
    private String mErrorBit84311;
    @SerializedName("error_bit8_4310")
    private String mErrorBit84310;
    @SerializedName("error_bit8_4309")
    private String mErrorBit84309;
    @SerializedName("error_bit8_4308")
    private String mErrorBit84308;
    @SerializedName("error_bit8_524")
    private String mErrorBit8524;
    @SerializedName("error_bit8_523")
    private String mErrorBit8523;
    @SerializedName("error_bit8_522")
    private String mErrorBit8522;
    @SerializedName("error_bit8_521")
    private String mErrorBit8521;
    @SerializedName("error_bit8_518")
    private String mErrorBit8518;
    @SerializedName("error_bit8_515")
    private String mErrorBit8515;
    @SerializedName("error_bit8_511")
    private String mErrorBit8511;
    @SerializedName("error_bit8_501")
    private String mErrorBit8501;
    @SerializedName("error_bit8_488")
    private String mErrorBit8488;
    /**
     * error_bit8_4307 sits apart from its numeric neighbours 4308 to 4312 above. Placement among
     * the declarations has no effect on binding.
     */
    @SerializedName("error_bit8_4307")
    private String mErrorBit84307;
    @SerializedName("error_bit8_487")
    private String mErrorBit8487;
    @SerializedName("error_bit8_486")
    private String mErrorBit8486;
    @SerializedName("error_bit8_480")
    private String mErrorBit8480;
    @SerializedName("error_bit8_478")
    private String mErrorBit8478;
    @SerializedName("error_bit8_1205")
    private String mErrorBit81205;
    @SerializedName("error_bit8_475")
    private String mErrorBit8475;
    @SerializedName("error_bit8_465")
    private String mErrorBit8465;
    @SerializedName("error_bit8_464")
    private String mErrorBit8464;
    @SerializedName("error_bit8_462")
    private String mErrorBit8462;
    @SerializedName("error_bit8_461")
    private String mErrorBit8461;
    @SerializedName("error_bit8_459")
    private String mErrorBit8459;
    @SerializedName("error_bit8_457")
    private String mErrorBit8457;
    @SerializedName("error_bit8_456")
    private String mErrorBit8456;
    @SerializedName("error_bit8_455")
    private String mErrorBit8455;
    @SerializedName("error_bit8_453")
    private String mErrorBit8453;
    @SerializedName("error_bit8_452")
    private String mErrorBit8452;
    @SerializedName("error_bit8_451")
    private String mErrorBit8451;
    @SerializedName("error_bit8_450")
    private String mErrorBit8450;
    /**
     * Suffixes 3143 through 3163 form an unbroken run of 21 keys, each with its own field. There
     * is no range or array mapping, so extending the run means adding one annotated field per new
     * key.
     */
    @SerializedName("error_bit8_3143")
    private String mErrorBit83143;
    @SerializedName("error_bit8_3144")
    private String mErrorBit83144;
    @SerializedName("error_bit8_3145")
    private String mErrorBit83145;
    @SerializedName("error_bit8_3146")
    private String mErrorBit83146;
    @SerializedName("error_bit8_3147")
    private String mErrorBit83147;
    @SerializedName("error_bit8_3148")
    private String mErrorBit83148;
    @SerializedName("error_bit8_3149")
    private String mErrorBit83149;
    @SerializedName("error_bit8_3150")
    private String mErrorBit83150;
    @SerializedName("error_bit8_3151")
    private String mErrorBit83151;
    @SerializedName("error_bit8_3152")
    private String mErrorBit83152;
    @SerializedName("error_bit8_3153")
    private String mErrorBit83153;
    @SerializedName("error_bit8_3154")
    private String mErrorBit83154;
    @SerializedName("error_bit8_3155")
    private String mErrorBit83155;
    @SerializedName("error_bit8_3156")
    private String mErrorBit83156;
    @SerializedName("error_bit8_3157")
    private String mErrorBit83157;
    @SerializedName("error_bit8_3158")
    private String mErrorBit83158;
    @SerializedName("error_bit8_3159")
    private String mErrorBit83159;
    @SerializedName("error_bit8_3160")
    private String mErrorBit83160;
    @SerializedName("error_bit8_3161")
    private String mErrorBit83161;
    @SerializedName("error_bit8_3162")
    private String mErrorBit83162;
    @SerializedName("error_bit8_3163")
    private String mErrorBit83163;
    @SerializedName("error_bit8_201")
    private String mErrorBit8201;
    @SerializedName("error_bit8_1015")
    private String mErrorBit81015;
    @SerializedName("error_bit8_1030")
    private String mErrorBit81030;
    @SerializedName("error_bit8_1016")
    private String mErrorBit81016;
    @SerializedName("error_bit8_14007")
    private String mErrorBit814007;
    @SerializedName("error_bit8_14006")
    private String mErrorBit814006;
    /**
     * error_custom_2000 and error_generic are plain keys outside the error_bit8_ prefix. A coded
     * message missing from the JSON stays null and does not take error_generic's value.
     */
    @SerializedName("error_custom_2000")
    private String mErrorCustom2000;
    @SerializedName("error_generic")
    private String mErrorGeneric;
    /**
     * The error_lotos_ prefix is separate from error_bit8_. The same digits under the two prefixes
     * would be two unrelated keys filling two fields.
     */
    @SerializedName("error_lotos_15400")
    private String mErrorLotos15400;
    @SerializedName("error_lotos_15097")
    private String mErrorLotos15097;
    @SerializedName("error_lotos_15020")
    private String mErrorLotos15020;
    @SerializedName("error_lotos_15016")
    private String mErrorLotos15016;
    @SerializedName("error_lotos_15871")
    private String mErrorLotos15871;
    @SerializedName("expiration_date")
    private String mExpirationDate;
    @SerializedName("faq_delete")
    private String mFaqDelete;
    @SerializedName("faq_result_for")
    private String mFaqResultFor;
    @SerializedName("faq_no_items")
    private String mFaqNoItems;
    @SerializedName("faq_category")
    private String mFaqCategory;
    @SerializedName("faq_items")
    private String mFaqItems;
    @SerializedName("faq_categories")
    private String mFaqCategories;
    @SerializedName("faq_add")
    private String mFaqAdd;
    /**
     * This key begins with favorite in the singular, while the keys after it begin with favorites.
     * Gson matches the whole string, so that one letter decides the match.
     */
    @SerializedName("favorite_casino_games_name")
    private String mFavoriteCasinoGamesName;
    @SerializedName("favorites_competitions")
    private String mFavoritesCompetitions;
    @SerializedName("favorites_boards")
    private String mFavoritesBoards;
    @SerializedName("favorites_print")
    private String mFavoritesPrint;
    @SerializedName("favorites_delete")
    private String mFavoritesDelete;
    @SerializedName("favorites_game")
    private String mFavoritesGame;
    @SerializedName("favorites_yesterday")
    private String mFavoritesYesterday;
    @SerializedName("favorites_remove")
    private String mFavoritesRemove;
    @SerializedName("favorites_title")
    private String mFavoritesTitle;
    @SerializedName("favorites_add_cart")
    private String mFavoritesAddCart;
    @SerializedName("favorites_time_frame")
    private String mFavoritesTimeFrame;
    @SerializedName("favorites_type")
    private String mFavoritesType;
    @SerializedName("favorites_edit")
    private String mFavoritesEdit;
    @SerializedName("favorites_home")
    private String mFavoritesHome;
    @SerializedName("favorites_show")
    private String mFavoritesShow;
    @SerializedName("favorites_lottery")
    private String mFavoritesLottery;
    @SerializedName("favorites_name")
    private String mFavoritesName;
    @SerializedName("favorites_select")
    private String mFavoritesSelect;
    @SerializedName("favorites_play_now")
    private String mFavoritesPlayNow;
    @SerializedName("favorites_delete_question")
    private String mFavoritesDeleteQuestion;
    @SerializedName("favorites_last_month")
    private String mFavoritesLastMonth;
    @SerializedName("favorites_games")
    private String mFavoritesGames;
    @SerializedName("favorites_sports")
    private String mFavoritesSports;
    @SerializedName("favorites_example")
    private String mFavoritesExample;
    /**
     * The bare key favorites matches only a member named exactly favorites. Gson does no prefix
     * matching, so favorites_title and the other prefixed keys never reach this field.
     */
    @SerializedName("favorites")
    private String mFavorites;
    @SerializedName("favorites_date")
    private String mFavoritesDate;
    /**
     * A key segment may begin with a digit, as in favorites_7days. Only the Java identifier must
     * start with a letter, which the m prefix supplies; the JSON key itself has no such limit.
     */
    @SerializedName("favorites_7days")
    private String mFavorites7days;
    @SerializedName("favorites_description")
    private String mFavoritesDescription;
    @SerializedName("favorites_costs")
    private String mFavoritesCosts;
    @SerializedName("favorites_players")
    private String mFavoritesPlayers;
    @SerializedName("favorites_today")
    private String mFavoritesToday;
    @SerializedName("favorites_teams")
    private String mFavoritesTeams;
    @SerializedName("find")
    private String mFind;
    @SerializedName("find_retailer")
    private String mFindRetailer;
    @SerializedName("first.register")
    private String mFirstRegister;
    @SerializedName("forgotten_pass_username")
    private String mForgottenPassUsername;
    @SerializedName("forgotten_step")
    private String mForgottenStep;
    @SerializedName("forgotten_password_contact")
    private String mForgottenPasswordContact;
    @SerializedName("forgotten_step_two")
    private String mForgottenStepTwo;
    @SerializedName("forgotten_password_title")
    private String mForgottenPasswordTitle;
    /**
     * forgot.pass, forgot.password, forgot_password_title and forgotten_password_title are four
     * different keys. Dots and underscores are mixed across similar names, so each must be copied
     * exactly from the payload.
     */
    @SerializedName("forgot.pass")
    private String mForgotPass;
    @SerializedName("forgot.password")
    private String mForgotPassword;
    @SerializedName("forgot_password_title")
    private String mForgotPasswordTitle;
    @SerializedName("forgot_password_text")
    private String mForgotPasswordText;
    @SerializedName("forgot_password_email_placeholder")
    private String mForgotPasswordEmailPlaceholder;
    /**
     * The game_ keys with underscores and the game. keys with dots, such as game_lotto and
     * game.info, are two naming styles in one object. Both kinds are flat keys matched literally.
     */
    @SerializedName("game_description")
    private String mGameDescription;
    @SerializedName("game_lotto3")
    private String mGameLotto3;
    @SerializedName("game_bet")
    private String mGameBet;
    @SerializedName("game_reply")
    private String mGameReply;
    @SerializedName("game_tablet")
    private String mGameTablet;
    @SerializedName("game_title")
    private String mGameTitle;
    @SerializedName("game_columns")
    private String mGameColumns;
    @SerializedName("game_tax_text")
    private String mGameTaxText;
    /**
     * game_alls and game_all, further down, are distinct keys. The trailing s alone decides which
     * field a value fills.
     */
    @SerializedName("game_alls")
    private String mGameAlls;
    @SerializedName("game_racha")
    private String mGameRacha;
    @SerializedName("game_drew")
    private String mGameDrew;
    @SerializedName("game.info")
    private String mGameInfo;
    @SerializedName("game_potential_win")
    private String mGamePotentialWin;
    @SerializedName("game_stake")
    private String mGameStake;
    @SerializedName("game_from")
    private String mGameFrom;
    @SerializedName("game_cancel")
    private String mGameCancel;
    @SerializedName("game_time_of_bet")
    private String mGameTimeOfBet;
    @SerializedName("game_result")
    private String mGameResult;
    @SerializedName("game_devices")
    private String mGameDevices;
    @SerializedName("game_entry_type")
    private String mGameEntryType;
    @SerializedName("game_mobile")
    private String mGameMobile;
    @SerializedName("game_text_played")
    private String mGameTextPlayed;
    @SerializedName("game_other")
    private String mGameOther;
    @SerializedName("game_casino")
    private String mGameCasino;
    @SerializedName("game.rules")
    private String mGameRules;
    @SerializedName("game_num_of_bets")
    private String mGameNumOfBets;
    @SerializedName("game_text_of")
    private String mGameTextOf;
    @SerializedName("game_lost")
    private String mGameLost;
    @SerializedName("game_bet_type")
    private String mGameBetType;
    @SerializedName("game_to")
    private String mGameTo;
    @SerializedName("game_total_return")
    private String mGameTotalReturn;
    @SerializedName("game_all")
    private String mGameAll;
    @SerializedName("game_draws")
    private String mGameDraws;
    @SerializedName("game_winning_numbers")
    private String mGameWinningNumbers;
    @SerializedName("game_system")
    private String mGameSystem;
    @SerializedName("game_web")
    private String mGameWeb;
    @SerializedName("game_number_of_boards")
    private String mGameNumberOfBoards;
    @SerializedName("game_total_stake")
    private String mGameTotalStake;
    @SerializedName("game_desktop")
    private String mGameDesktop;
    @SerializedName("game_lotto")
    private String mGameLotto;
    @SerializedName("game_add_favorites")
    private String mGameAddFavorites;
    @SerializedName("game_lotto4")
    private String mGameLotto4;
    /**
     * game.history, game.history.lost and game.history.won are three flat keys. A nested object
     * under a game member would fill none of them, and Gson would not report the unmatched member.
     */
    @SerializedName("game.history")
    private String mGameHistory;
    @SerializedName("game.history.lost")
    private String mGameHistoryLost;
    @SerializedName("game.history.won")
    private String mGameHistoryWon;
    @SerializedName("game_name")
    private String mGameName;
    @SerializedName("game_syd")
    private String mGameSyd;
    @SerializedName("game_open")
    private String mGameOpen;
    /**
     * The gameiframeloader.mode.play and gameiframeloader.mode.demo keys differ only in their last
     * segment. Each maps to its own field with no shared parent.
     */
    @SerializedName("gameiframeloader.mode.play")
    private String mGameiframeloaderModePlay;
    @SerializedName("gameiframeloader.mode.demo")
    private String mGameiframeloaderModeDemo;
    /**
     * The games.lobby. and games.container. keys begin with games in the plural. They are
     * unrelated to the game_ and game. keys above.
     */
    @SerializedName("games.lobby.demo")
    private String mGamesLobbyDemo;
    @SerializedName("games.lobby.play.now")
    private String mGamesLobbyPlayNow;
    @SerializedName("games.container.category.list.loading")
    private String mGamesContainerCategoryListLoading;
    @SerializedName("games.container.category.list.select.category")
    private String mGamesContainerCategoryListSelectCategory;
    /**
     * generic_error and error_generic, above, are two distinct keys with two fields. Supplying one
     * does not fill the other.
     */
    @SerializedName("generic_error")
    private String mGenericError;
    @SerializedName("generic_error_message")
    private String mGenericErrorMessage;
    @SerializedName("get_directions")
    private String mGetDirections;
    @SerializedName("have.account")
    private String mHaveAccount;
    @SerializedName("header_account")
    private String mHeaderAccount;
    @SerializedName("header_amount")
    private String mHeaderAmount;
    @SerializedName("header_cart")
    private String mHeaderCart;
    /**
     * header_contact_us is independent of contact.us. The two fields can hold different texts or
     * be null on their own.
     */
    @SerializedName("header_contact_us")
    private String mHeaderContactUs;
    @SerializedName("header_help")
    private String mHeaderHelp;
    @SerializedName("header_login")
    private String mHeaderLogin;
    @SerializedName("header_logout")
    private String mHeaderLogout;
    @SerializedName("header_create_account")
    private String mHeaderCreateAccount;
    @SerializedName("header_language")
    private String mHeaderLanguage;
    @SerializedName("header_welcome")
    private String mHeaderWelcome;
    /**
     * The single-word key history is separate from game.history. Each is matched only by its exact
     * name.
     */
    @SerializedName("history")
    private String mHistory;
    @SerializedName("how.to.play")
    private String mHowToPlay;
    @SerializedName("igc1004")
    private String mIgc1004;
    @SerializedName("invalid_params")
    private String mInvalidParams;
    /**
     * These deep-link keys are bound like the display texts. The string is stored as received,
     * with JSON escapes resolved and nothing else changed, such as trimming.
     */
    @SerializedName("deep_link_demo_argument")
    private String mDeepLinkDemoArgument;
    @SerializedName("deep_link_play_argument")
    private String mDeepLinkPlayArgument;
    @SerializedName("loader.end_date")
    private String mLoaderEndDate;
    @SerializedName("loader.bet")
    private String mLoaderBet;
    @SerializedName("loader.videoslot")
    private String mLoaderVideoslot;
    @SerializedName("loader.search")
    private String mLoaderSearch;
    @SerializedName("loader.status")
    private String mLoaderStatus;
    @SerializedName("loader.won")
    private String mLoaderWon;
    @SerializedName("loader.start_date")
    private String mLoaderStartDate;
    @SerializedName("loader.see")
    private String mLoaderSee;
    @SerializedName("loader.find")
    private String mLoaderFind;
    @SerializedName("loader.prize")
    private String mLoaderPrize;
    @SerializedName("loader.info")
    private String mLoaderInfo;
    @SerializedName("loader.odds")
    private String mLoaderOdds;
    @SerializedName("loader.date_time")
    private String mLoaderDateTime;
    @SerializedName("locationErrorText")
    private String mLocationErrorText;
    @SerializedName("locationErrorTitle")
    private String mLocationErrorTitle;
    @SerializedName("login_title")
    private String mLoginTitle;
    @SerializedName("login_description")
    private String mLoginDescription;
    @SerializedName("login.username")
    private String mLoginUsername;
    @SerializedName("login.password")
    private String mLoginPassword;
    @SerializedName("login_forgot")
    private String mLoginForgot;
    @SerializedName("login.welcome")
    private String mLoginWelcome;
    @SerializedName("login.amount")
    private String mLoginAmount;
    @SerializedName("login.refresh_balance")
    private String mLoginRefreshBalance;
    @SerializedName("login.logout")
    private String mLoginLogout;
    @SerializedName("login.deposit")
    private String mLoginDeposit;
    @SerializedName("login.myaccount")
    private String mLoginMyaccount;
    @SerializedName("login.register")
    private String mLoginRegister;
    @SerializedName("login.help")
    private String mLoginHelp;
    @SerializedName("login.account")
    private String mLoginAccount;
    /**
     * login.title binds to mLoginTitleSecond because mLoginTitle already takes login_title above.
     * The dotted and underscored keys are distinct, so a translation may fill either, both or
     * neither.
     */
    @SerializedName("login.title")
    private String mLoginTitleSecond;
    /**
     * login.account_balance, login.account_withdraw and login.account_bonus mix a dot and
     * underscores in one key. They are separate from account_balance, account_withdraw and
     * account_bonus near the top.
     */
    @SerializedName("login.account_balance")
    private String mLoginAccountBalance;
    @SerializedName("login.account_withdraw")
    private String mLoginAccountWithdraw;
    @SerializedName("login.account_bonus")
    private String mLoginAccountBonus;
    /**
     * The three lobby_ request-tag keys hold plain strings like every other field. Gson stores
     * their values unchanged, and nothing here checks them.
     */
    @SerializedName("lobby_filter_request_tag")
    private String mLobbyFilterRequestTag;
    @SerializedName("lobby_category_request_tag")
    private String mLobbyCategoryRequestTag;
    @SerializedName("lobby_favorites_request_tag")
    private String mLobbyFavoritesRequestTag;
    @SerializedName("modal_title")
    private String mModalTitle;
    @SerializedName("more")
    private String mMore;
    @SerializedName("my_account_description")
    private String mMyAccountDescription;
    @SerializedName("my_account_header")
    private String mMyAccountHeader;
    @SerializedName("my_account_message")
    private String mMyAccountMessage;
    @SerializedName("my_financial_transaction")
    private String mMyFinancialTransaction;
    @SerializedName("new_account_registration")
    private String mNewAccountRegistration;
    @SerializedName("new.registration")
    private String mNewRegistration;
    @SerializedName("no_activation_id")
    private String mNoActivationId;
    @SerializedName("no_deposit_methods")
    private String mNoDepositMethods;
    @SerializedName("no_favorite_competitions")
    private String mNoFavoriteCompetitions;
    @SerializedName("no_favorite_sports")
    private String mNoFavoriteSports;
    @SerializedName("no_favorite_teams")
    private String mNoFavoriteTeams;
    @SerializedName("no_financial_transaction")
    private String mNoFinancialTransaction;
    @SerializedName("no_game_history_data_available")
    private String mNoGameHistoryDataAvailable;
    @SerializedName("no_gaming_transaction")
    private String mNoGamingTransaction;
    @SerializedName("no_lottery_number")
    private String mNoLotteryNumber;
    /**
     * no_results_found, no_result and not.found are three distinct keys. Each fills only its own
     * field.
     */
    @SerializedName("no_results_found")
    private String mNoResultsFound;
    @SerializedName("no_result")
    private String mNoResult;
    @SerializedName("not.found")
    private String mNotFound;
    @SerializedName("odds")
    private String mOdds;
    @SerializedName("password_change_success")
    private String mPasswordChangeSuccess;
    @SerializedName("password_characters")
    private String mPasswordCharacters;
    @SerializedName("password_expire_navigation")
    private String mPasswordExpireNavigation;
    @SerializedName("password_strength")
    private String mPasswordStrength;
    @SerializedName("payment_debit_card")
    private String mPaymentDebitCard;
    @SerializedName("payment_details")
    private String mPaymentDetails;
    @SerializedName("payment_fee")
    private String mPaymentFee;
    @SerializedName("payment_free")
    private String mPaymentFree;
    @SerializedName("payment_instant")
    private String mPaymentInstant;
    @SerializedName("payment_method")
    private String mPaymentMethod;
    @SerializedName("payment_process")
    private String mPaymentProcess;
    @SerializedName("payment_type")
    private String mPaymentType;
    @SerializedName("play")
    private String mPlay;
    @SerializedName("play_demo")
    private String mPlayDemo;
    @SerializedName("play_for_real_money")
    private String mPlayForRealMoney;
    @SerializedName("play_money")
    private String mPlayMoney;
    @SerializedName("play.responsible")
    private String mPlayResponsible;
    @SerializedName("play.responsible.text")
    private String mPlayResponsibleText;
    @SerializedName("play_responsibly")
    private String mPlayResponsibly;
    /**
     * The six pref_contact_by_ keys share suffixes (post, email, mobile, sms, phone, third_party)
     * with the six receive_promo_by_ keys further down. Gson links none of them, so each of the
     * twelve is filled only from its own key.
     */
    @SerializedName("pref_contact_by_post")
    private String mPrefContactByPost;
    @SerializedName("pref_contact_by_email")
    private String mPrefContactByEmail;
    @SerializedName("pref_contact_by_mobile")
    private String mPrefContactByMobile;
    @SerializedName("pref_contact_by_sms")
    private String mPrefContactBySms;
    @SerializedName("pref_contact_by_phone")
    private String mPrefContactByPhone;
    @SerializedName("pref_contact_by_third_party")
    private String mPrefContactByThirdParty;
    /**
     * The prefer_ keys are a group apart from pref_. A member spelled with the shorter prefix will
     * not fill a prefer_ field.
     */
    @SerializedName("prefer_accept")
    private String mPreferAccept;
    @SerializedName("prefer_communication_prefer")
    private String mPreferCommunicationPrefer;
    @SerializedName("prefer_save")
    private String mPreferSave;
    @SerializedName("prefer_bet_receive")
    private String mPreferBetReceive;
    @SerializedName("prefer_fav_sports")
    private String mPreferFavSports;
    @SerializedName("prefer_select_all")
    private String mPreferSelectAll;
    @SerializedName("prefer_preferably")
    private String mPreferPreferably;
    @SerializedName("prefer_higher_odds")
    private String mPreferHigherOdds;
    @SerializedName("prefer_any_odds")
    private String mPreferAnyOdds;
    @SerializedName("prefer_add_team")
    private String mPreferAddTeam;
    @SerializedName("prefer_add_competition")
    private String mPreferAddCompetition;
    @SerializedName("prefer_receive")
    private String mPreferReceive;
    @SerializedName("prefer_result")
    private String mPreferResult;
    @SerializedName("prefer_fav_professional")
    private String mPreferFavProfessional;
    @SerializedName("prefer_save_changes")
    private String mPreferSaveChanges;
    @SerializedName("prefer_add_number")
    private String mPreferAddNumber;
    @SerializedName("prefer_choose_club")
    private String mPreferChooseClub;
    @SerializedName("prefer_title1_lot")
    private String mPreferTitle1Lot;
    @SerializedName("prefer_fav_league")
    private String mPreferFavLeague;
    @SerializedName("prefer_lotteries")
    private String mPreferLotteries;
    @SerializedName("prefer_add_sport")
    private String mPreferAddSport;
    @SerializedName("prefer_description_lot")
    private String mPreferDescriptionLot;
    @SerializedName("prefer_prom_title")
    private String mPreferPromTitle;
    @SerializedName("prefer_communicate_via")
    private String mPreferCommunicateVia;
    @SerializedName("prefer_receive_note")
    private String mPreferReceiveNote;
    @SerializedName("prefer_wrapper")
    private String mPreferWrapper;
    @SerializedName("prefer_panel_wrapper")
    private String mPreferPanelWrapper;
    @SerializedName("prefer_add_league")
    private String mPreferAddLeague;
    @SerializedName("prize")
    private String mPrize;
    @SerializedName("prizes")
    private String mPrizes;
    @SerializedName("quick.register")
    private String mQuickRegister;
    /**
     * The receive_promo_by_ keys are matched independently of their pref_contact_by_ counterparts
     * above. A missing entry here stays null even when the matching pref_ key has a value.
     */
    @SerializedName("receive_promo_by_post")
    private String mReceivePromoByPost;
    @SerializedName("receive_promo_by_email")
    private String mReceivePromoByEmail;
    @SerializedName("receive_promo_by_mobile")
    private String mReceivePromoByMobile;
    @SerializedName("receive_promo_by_sms")
    private String mReceivePromoBySms;
    @SerializedName("receive_promo_by_phone")
    private String mReceivePromoByPhone;
    @SerializedName("receive_promo_by_third_party")
    private String mReceivePromoByThirdParty;
    @SerializedName("refresh_balance")
    private String mRefreshBalance;
    @SerializedName("register_welcome_message")
    private String mRegisterWelcomeMessage;
    @SerializedName("register_title")
    private String mRegisterTitle;
    @SerializedName("register_success")
    private String mRegisterSuccess;
    @SerializedName("register_sub")
    private String mRegisterSub;
    /**
     * This key uses the registration prefix while its neighbours use register. Gson needs the
     * exact form, so registration_18_years_old and a register_18_years_old member would not match
     * each other.
     */
    @SerializedName("registration_18_years_old")
    private String mRegistration18YearsOld;
    @SerializedName("register_required_fields")
    private String mRegisterRequiredFields;
    @SerializedName("register_field_is_required")
    private String mRegisterFieldIsRequired;
    @SerializedName("register_must_be_unique")
    private String mRegisterMustBeUnique;
    @SerializedName("register_not_sufficient_password_strength")
    private String mRegisterNotSufficientPasswordStrength;
    @SerializedName("register_age_restriction_message")
    private String mRegisterAgeRestrictionMessage;
    @SerializedName("responsible_gaming")
    private String mResponsibleGaming;
    @SerializedName("register_back")
    private String mRegisterBack;
    @SerializedName("retailer_locator")
    private String mRetailerLocator;
    @SerializedName("results_pages")
    private String mResultsPages;
    @SerializedName("results.divisions")
    private String mResultsDivisions;
    @SerializedName("return_from_search")
    private String mReturnFromSearch;
    /**
     * winning.numbers and game_winning_numbers are distinct keys. A payload carrying only one
     * leaves the other field null.
     */
    @SerializedName("winning.numbers")
    private String mWinningNumbers;
    @SerializedName("results.winners")
    private String mResultsWinners;
    @SerializedName("secure_payment")
    private String mSecurePayment;
    @SerializedName("secure.payment.text")
    private String mSecurePaymentText;
    @SerializedName("see_more")
    private String mSeeMore;
    @SerializedName("standard_stake")
    private String mStandardStake;
    @SerializedName("submit")
    private String mSubmit;
    @SerializedName("success_login")
    private String mSuccessLogin;
    @SerializedName("success_register")
    private String mSuccessRegister;
    @SerializedName("terms_and_conditions")
    private String mTermsAndConditions;
    /**
     * test1 is bound like every other key. With no test1 member in the JSON, the field stays null.
     */
    @SerializedName("test1")
    private String mTest1;
    @SerializedName("the.language")
    private String mTheLanguage;
    @SerializedName("breadcrumb.home")
    private String mBreadcrumbHome;
    /**
     * A hyphen is legal in a JSON key and is matched literally. A Java identifier cannot contain
     * one, so the field name drops it while the annotation keeps type_voucher-code intact.
     */
    @SerializedName("type_voucher-code")
    private String mTypeVoucherCode;
    @SerializedName("unknown.game")
    private String mUnknownGame;
    @SerializedName("update_payment_methods")
    private String mUpdatePaymentMethods;
    @SerializedName("update_preferences")
    private String mUpdatePreferences;
    @SerializedName("update_preferences_removed_numbers")
    private String mUpdatePreferencesRemovedNumbers;
    @SerializedName("update_success")
    private String mUpdateSuccess;
    @SerializedName("use.login")
    private String mUseLogin;
    /**
     * voucher_code is separate from type_voucher-code above. Each key fills only its own field.
     */
    @SerializedName("voucher_code")
    private String mVoucherCode;
    @SerializedName("voucher_description")
    private String mVoucherDescription;
    @SerializedName("welcome")
    private String mWelcome;
    /**
     * The numeric suffix makes widget_update_400 and widget_update_401 two separate keys. Neither
     * value is parsed as a number.
     */
    @SerializedName("widget_update_400")
    private String mWidgetUpdate400;
    @SerializedName("widget_update_401")
    private String mWidgetUpdate401;
    @SerializedName("won")
    private String mWon;
    /**
     * The withdraw_ keys are unrelated to account_withdraw and login.account_withdraw. Gson gives
     * each field only its own key's value.
     */
    @SerializedName("withdraw_available_methods")
    private String mWithdrawAvailableMethods;
    @SerializedName("withdraw_amount")
    private String mWithdrawAmount;
    @SerializedName("withdraw_add_method_description")
    private String mWithdrawAddMethodDescription;
    @SerializedName("withdraw_new_card")
    private String mWithdrawNewCard;
    @SerializedName("withdraw_available_banks")
    private String mWithdrawAvailableBanks;
    @SerializedName("withdraw_details_description")
    private String mWithdrawDetailsDescription;
    @SerializedName("withdraw_bank_account")
    private String mWithdrawBankAccount;
    @SerializedName("withdraw_details_third")
    private String mWithdrawDetailsThird;
    @SerializedName("withdraw_amount_exceed")
    private String mWithdrawAmountExceed;
    @SerializedName("withdraw_enter_amount")
    private String mWithdrawEnterAmount;
    @SerializedName("withdraw_delete_method_description")
    private String mWithdrawDeleteMethodDescription;
    @SerializedName("withdraw_amount_withdraw")
    private String mWithdrawAmountWithdraw;
    @SerializedName("withdraw_withdrawable")
    private String mWithdrawWithdrawable;
    @SerializedName("withdraw_method_title")
    private String mWithdrawMethodTitle;
    @SerializedName("withdraw_description")
    private String mWithdrawDescription;
    @SerializedName("withdraw_balance")
    private String mWithdrawBalance;
    @SerializedName("withdraw_method")
    private String mWithdrawMethod;
    /**
     * financial_wins here and financial_win at the end of the group differ by one letter. They are
     * distinct keys, and Gson does no singular or plural folding.
     */
    @SerializedName("financial_wins")
    private String mFinancialWins;
    @SerializedName("financial_win_bonus_tournament")
    private String mFinancialWinBonusTournament;
    @SerializedName("financial_compensation")
    private String mFinancialCompensation;
    @SerializedName("financial_win_tournament")
    private String mFinancialWinTournament;
    @SerializedName("financial_statement")
    private String mFinancialStatement;
    @SerializedName("financial_cashback_cancel")
    private String mFinancialCashbackCancel;
    @SerializedName("financial_cashback")
    private String mFinancialCashback;
    @SerializedName("financial_statement_text")
    private String mFinancialStatementText;
    @SerializedName("financial_bet_cancel")
    private String mFinancialBetCancel;
    @SerializedName("financial_draw_cancel")
    private String mFinancialDrawCancel;
    @SerializedName("financial_bonus_req")
    private String mFinancialBonusReq;
    @SerializedName("financial_balance_title")
    private String mFinancialBalanceTitle;
    @SerializedName("financial_correction")
    private String mFinancialCorrection;
    @SerializedName("financial_balance_description")
    private String mFinancialBalanceDescription;
    @SerializedName("financial_withdrawal")
    private String mFinancialWithdrawal;
    @SerializedName("financial_bet")
    private String mFinancialBet;
    @SerializedName("financial_loyal")
    private String mFinancialLoyal;
    @SerializedName("financial_ticket_purchase")
    private String mFinancialTicketPurchase;
    @SerializedName("financial_search")
    private String mFinancialSearch;
    @SerializedName("financial_bonus_lost")
    private String mFinancialBonusLost;
    @SerializedName("financial_award")
    private String mFinancialAward;
    /**
     * financial_win is the singular partner of financial_wins. A value for one never fills the
     * other.
     */
    @SerializedName("financial_win")
    private String mFinancialWin;
}
