/*
 * Declares only public static final int arrays of attribute ids and no methods, so callers read
 * the fields directly and no call order applies. Every non-empty array lists its ids in ascending
 * order. Every id falls in one of two numeric bands, near 16.84 million or near 2.13 billion, so
 * an array's lower-band ids always come first. Many ids appear in more than one array, and some
 * runs of consecutive ids are split across several arrays. The arrays are static, so every caller
 * shares the same instances and their contents.
 */
package com.dalvodex.mdjs;

/** Raw attribute id arrays used when reading styled attributes. */
public final class AttributeIds {
    /**
     * Each empty array comes from its own new expression, so emptyIdsA through emptyIdsW are 23
     * distinct objects of length zero; a reference comparison tells them apart even though they
     * hold nothing.
     */
    public static final int[] emptyIdsA = new int[] {};
    /**
     * Its one id also opens viewIds, the only other array holding it.
     */
    public static final int[] windowIds = new int[] { 16842931 };
    /**
     * This id also appears in frameIds as its first entry and in recyclerIds as its fourth.
     */
    public static final int[] navigationIds = new int[] { 16843071 };
    public static final int[] emptyIdsB = new int[] {};
    public static final int[] toolbarIds = new int[] {
        2130903093,
        2130903094,
        2130903136,
        2130903264,
        2130903519,
        2130903557
    };
    public static final int[] tabIds = new int[] {
        2130903240,
        2130903274
    };
    public static final int[] menuIds = new int[] {
        2130903074,
        2130903075,
        2130903076
    };
    /**
     * One lower-band id leads six upper-band ids; that first id also appears in focusIds.
     */
    public static final int[] listIds = new int[] {
        16842994,
        2130903109,
        2130903362,
        2130903363,
        2130903387,
        2130903451,
        2130903452
    };
    public static final int[] dialogIds = new int[] {
        16843033,
        2130903476
    };
    public static final int[] buttonIds = new int[] {
        16843074,
        2130903544,
        2130903545,
        2130903546
    };
    /**
     * Holds only lower-band ids; its first id is also the first of spinnerIds.
     */
    public static final int[] themeIds = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    public static final int[] spinnerIds = new int[] {
        16842804,
        2130903527
    };
    public static final int[] emptyIdsC = new int[] {};
    public static final int[] imageIds = new int[] { 2130903081 };
    /**
     * Thirteen ids: two lower-band ids, then the runs 2130903122 to 2130903127 and 2130903177 to
     * 2130903181. The two lower-band ids also sit next to each other in recyclerIds.
     */
    public static final int[] frameIds = new int[] {
        16843071,
        16843072,
        2130903122,
        2130903123,
        2130903124,
        2130903125,
        2130903126,
        2130903127,
        2130903177,
        2130903178,
        2130903179,
        2130903180,
        2130903181
    };
    public static final int[] emptyIdsD = new int[] {};
    public static final int[] progressIds = new int[] {
        16843173,
        16843551,
        2130903082
    };
    public static final int[] seekBarIds = new int[] {
        16843015,
        2130903113,
        2130903114
    };
    /**
     * Holds 61 ids: five lower-band, five scattered upper-band, then 2130903306 and the unbroken
     * run 2130903308 to 2130903357. The skipped 2130903307 is in headerIds, and 2130903306 also
     * appears in searchIds. An id inserted to keep the order shifts the position of every id after
     * it.
     */
    public static final int[] recyclerIds = new int[] {
        16842948,
        16843039,
        16843040,
        16843071,
        16843072,
        2130903099,
        2130903100,
        2130903129,
        2130903163,
        2130903166,
        2130903306,
        2130903308,
        2130903309,
        2130903310,
        2130903311,
        2130903312,
        2130903313,
        2130903314,
        2130903315,
        2130903316,
        2130903317,
        2130903318,
        2130903319,
        2130903320,
        2130903321,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903327,
        2130903328,
        2130903329,
        2130903330,
        2130903331,
        2130903332,
        2130903333,
        2130903334,
        2130903335,
        2130903336,
        2130903337,
        2130903338,
        2130903339,
        2130903340,
        2130903341,
        2130903342,
        2130903343,
        2130903344,
        2130903345,
        2130903346,
        2130903347,
        2130903348,
        2130903349,
        2130903350,
        2130903351,
        2130903352,
        2130903353,
        2130903354,
        2130903355,
        2130903356,
        2130903357
    };
    public static final int[] checkIds = new int[] {
        2130903168,
        2130903239
    };
    public static final int[] emptyIdsE = new int[] {};
    public static final int[] emptyIdsF = new int[] {};
    public static final int[] scrollIds = new int[] {
        2130903526,
        2130903535,
        2130903538
    };
    /**
     * Seventeen consecutive ids, 2130903217 through 2130903233; the next id, 2130903234, is in
     * dividerIds and colorIds instead.
     */
    public static final int[] gridIds = new int[] {
        2130903217,
        2130903218,
        2130903219,
        2130903220,
        2130903221,
        2130903222,
        2130903223,
        2130903224,
        2130903225,
        2130903226,
        2130903227,
        2130903228,
        2130903229,
        2130903230,
        2130903231,
        2130903232,
        2130903233
    };
    public static final int[] emptyIdsG = new int[] {};
    public static final int[] cardIds = new int[] {
        2130903086,
        2130903393
    };
    /**
     * Seven consecutive ids, 2130903247 through 2130903253; 2130903246, just before the run, is in
     * alignIds.
     */
    public static final int[] chipIds = new int[] {
        2130903247,
        2130903248,
        2130903249,
        2130903250,
        2130903251,
        2130903252,
        2130903253
    };
    public static final int[] sliderIds = new int[] {
        2130903083,
        2130903102,
        2130903182,
        2130903184,
        2130903429,
        2130903593
    };
    public static final int[] emptyIdsH = new int[] {};
    public static final int[] emptyIdsI = new int[] {};
    public static final int[] emptyIdsJ = new int[] {};
    public static final int[] emptyIdsK = new int[] {};
    public static final int[] emptyIdsL = new int[] {};
    public static final int[] emptyIdsM = new int[] {};
    public static final int[] emptyIdsN = new int[] {};
    /**
     * Its first id is shared with iconIds and hintIds, and 2130903446 is also in iconIds.
     */
    public static final int[] textIds = new int[] {
        16842964,
        2130903128,
        2130903262,
        2130903359,
        2130903446,
        2130903512,
        2130903584
    };
    public static final int[] emptyIdsO = new int[] {};
    /**
     * Holds only lower-band ids; its first id matches the single id of windowIds.
     */
    public static final int[] viewIds = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] rangeIds = new int[] {
        16843436,
        16843437
    };
    public static final int[] badgeIds = new int[] {
        2130903132,
        2130903270,
        2130903271
    };
    public static final int[] emptyIdsP = new int[] {};
    /**
     * Holds only lower-band ids; 16842960 is also in gravityIds, colorIds and focusIds, four
     * arrays in all.
     */
    public static final int[] layoutIds = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int[] emptyIdsQ = new int[] {};
    public static final int[] emptyIdsR = new int[] {};
    public static final int[] pickerIds = new int[] {
        2130903242,
        2130903513
    };
    /**
     * Six consecutive ids, 2130903379 to 2130903384; the next two values open panelIds and
     * inputIds.
     */
    public static final int[] switchIds = new int[] {
        2130903379,
        2130903380,
        2130903381,
        2130903382,
        2130903383,
        2130903384
    };
    public static final int[] sheetIds = new int[] {
        2130903391,
        2130903392
    };
    public static final int[] searchIds = new int[] {
        2130903087,
        2130903185,
        2130903306,
        2130903413,
        2130903449
    };
    public static final int[] dividerIds = new int[] { 2130903234 };
    public static final int[] panelIds = new int[] {
        2130903385,
        2130903525
    };
    public static final int[] inputIds = new int[] {
        2130903210,
        2130903211,
        2130903375,
        2130903377,
        2130903386,
        2130903562,
        2130903563
    };
    public static final int[] captionIds = new int[] {
        16843126,
        16843465,
        2130903394
    };
    public static final int[] stripIds = new int[] { 2130903480 };
    public static final int[] barIds = new int[] {
        2130903395,
        2130903398
    };
    /**
     * Includes 2130903307, the id that recyclerIds skips, and 16842948, the first id of
     * recyclerIds.
     */
    public static final int[] headerIds = new int[] {
        16842948,
        16842993,
        2130903307,
        2130903428,
        2130903455,
        2130903477
    };
    /**
     * borderIds, cornerIds and the last id of marginIds together form the unbroken run 2130903430
     * to 2130903438.
     */
    public static final int[] borderIds = new int[] {
        2130903430,
        2130903431,
        2130903432,
        2130903433
    };
    public static final int[] emptyIdsS = new int[] {};
    public static final int[] cornerIds = new int[] {
        2130903434,
        2130903435,
        2130903436,
        2130903437
    };
    /**
     * Holds the same four ids in the same order as cornerIds but is a separate array, so writing
     * into one leaves the other unchanged.
     */
    public static final int[] cornerAltIds = new int[] {
        2130903434,
        2130903435,
        2130903436,
        2130903437
    };
    public static final int[] marginIds = new int[] {
        2130903110,
        2130903148,
        2130903438
    };
    /**
     * Sixteen consecutive ids, 2130903456 through 2130903471.
     */
    public static final int[] paddingIds = new int[] {
        2130903456,
        2130903457,
        2130903458,
        2130903459,
        2130903460,
        2130903461,
        2130903462,
        2130903463,
        2130903464,
        2130903465,
        2130903466,
        2130903467,
        2130903468,
        2130903469,
        2130903470,
        2130903471
    };
    /**
     * 16843126 is shared with captionIds, where it is also the first id.
     */
    public static final int[] insetIds = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130903410
    };
    public static final int[] gravityIds = new int[] {
        16842960,
        2130903167
    };
    public static final int[] alignIds = new int[] {
        2130903199,
        2130903246,
        2130903416,
        2130903479
    };
    public static final int[] weightIds = new int[] { 2130903196 };
    /**
     * Twenty-two consecutive ids, 2130903279 through 2130903300.
     */
    public static final int[] fontIds = new int[] {
        2130903279,
        2130903280,
        2130903281,
        2130903282,
        2130903283,
        2130903284,
        2130903285,
        2130903286,
        2130903287,
        2130903288,
        2130903289,
        2130903290,
        2130903291,
        2130903292,
        2130903293,
        2130903294,
        2130903295,
        2130903296,
        2130903297,
        2130903298,
        2130903299,
        2130903300
    };
    public static final int[] emptyIdsT = new int[] {};
    public static final int[] emptyIdsU = new int[] {};
    public static final int[] tintIds = new int[] { 2130903204 };
    public static final int[] emptyIdsV = new int[] {};
    public static final int[] shapeIds = new int[] {
        2130903169,
        2130903170,
        2130903481,
        2130903558
    };
    public static final int[] emptyIdsW = new int[] {};
    /**
     * 16842960 is shared with several arrays, and 2130903234 is also the single id of dividerIds.
     */
    public static final int[] colorIds = new int[] {
        16842960,
        2130903164,
        2130903165,
        2130903234,
        2130903275,
        2130903478
    };
    public static final int[] sizeIds = new int[] {
        16843088,
        16843296,
        16843364
    };
    public static final int[] iconIds = new int[] {
        16842964,
        2130903241,
        2130903243,
        2130903244,
        2130903446
    };
    /**
     * Its first id is also in gravityIds, and the rest form the run 2130903424 to 2130903427.
     */
    public static final int[] drawableIds = new int[] {
        2130903167,
        2130903424,
        2130903425,
        2130903426,
        2130903427
    };
    public static final int[] animationIds = new int[] {
        16842752,
        16842970,
        2130903396,
        2130903397,
        2130903539
    };
    public static final int[] hintIds = new int[] {
        16842964,
        2130903096,
        2130903097
    };
    /**
     * Six consecutive ids, 2130903587 to 2130903592; sliderIds ends with 2130903593, the next
     * value.
     */
    public static final int[] motionIds = new int[] {
        2130903587,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592
    };
    public static final int[] focusIds = new int[] {
        16842960,
        16842994,
        16842995
    };
    /**
     * sortIds, filterIds and selectIds share out the twelve ids 2130903150 to 2130903161 with no
     * id in two of them. sortIds takes six, filterIds four and selectIds two, so they cover the
     * run between them.
     */
    public static final int[] sortIds = new int[] {
        2130903150,
        2130903152,
        2130903153,
        2130903157,
        2130903158,
        2130903160
    };
    public static final int[] filterIds = new int[] {
        2130903151,
        2130903155,
        2130903156,
        2130903161
    };
    public static final int[] selectIds = new int[] {
        2130903154,
        2130903159
    };
    /**
     * Twenty-nine consecutive ids, 2130903482 through 2130903510.
     */
    public static final int[] elevationIds = new int[] {
        2130903482,
        2130903483,
        2130903484,
        2130903485,
        2130903486,
        2130903487,
        2130903488,
        2130903489,
        2130903490,
        2130903491,
        2130903492,
        2130903493,
        2130903494,
        2130903495,
        2130903496,
        2130903497,
        2130903498,
        2130903499,
        2130903500,
        2130903501,
        2130903502,
        2130903503,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903508,
        2130903509,
        2130903510
    };
    /**
     * Holds 2130903571 and 2130903572, the two ids that pressIds skips, so the two arrays together
     * cover 2130903569 to 2130903575 with no id in both.
     */
    public static final int[] stateIds = new int[] {
        2130903571,
        2130903572
    };
    public static final int[] pressIds = new int[] {
        2130903569,
        2130903570,
        2130903573,
        2130903574,
        2130903575
    };
}
