/*
 * Coupon rules of the number games, run by JsCouponEvaluator (the app's own copy; the backend may
 * send a newer one as the rules' "directives"). Both entry points take the coupon as built by
 * Coupon.createCouponObjectValidation and the game's GameRulesConfiguration, each as JSON text.
 *
 * checkCoupon5196(coupon, rules) answers
 *   "OK,<cost>"                the coupon is valid; cost = sum over its panels of
 *                              unit cost x columns x multiplier, times the number of draws
 *                              (unit cost: the game type's cost, else the system rules' cost per
 *                              column, else the game's; columns: those of the chosen system, else
 *                              those of the chosen game type, else 1)
 *   "You have to pick ..."     a board holds fewer numbers than it needs
 *   "100,<message>"            a board holds more numbers than it takes
 *   "200,<message>"            a number lies outside its board
 *   "201,<message>"            a number is picked twice on one board
 *   "300,<message>"            the coupon has fewer or more columns than the game allows
 *   "400,<message>"            the multiplier is not offered
 *   "500,<message>"            the number of draws is not offered
 *   "600,<message>"            the system or the game type is not offered
 *   "Invalid coupon"           there is no coupon to check
 * Messages hold no comma: the caller splits the answer at the first one.
 *
 * qpCoupon5196(coupon, pool, type, rules) fills the first panel (the column being picked) and
 * answers the coupon as JSON. Each board keeps the valid numbers it already holds, then takes
 * numbers from pool in order (favourite, statistics or drawn numbers; boards take them one after
 * the other), then random numbers from randomNumber() (RandomNumInterface) until it holds as many
 * as it needs. type 0 is the only quick pick kind the app asks for.
 */

function rulesPanel5196(rules) {
    return rules.panels[0];
}

/** The values a selection allows: its list when it has one, else minimumValue..maximumValue. */
function allows5196(selection, value) {
    if (selection == null) {
        return value == 1;
    }
    var list = selection.availableSelections;
    if (list != null && list.length > 0) {
        for (var i = 0; i < list.length; i++) {
            if (Number(list[i]) == value) return true;
        }
        return false;
    }
    return value >= Number(selection.minimumValue) && value <= Number(selection.maximumValue);
}

function findBy5196(list, key, value) {
    for (var i = 0; list != null && i < list.length; i++) {
        if (Number(list[i][key]) == value) return list[i];
    }
    return null;
}

/** {min, max} numbers a board of the panel needs; the main board follows the system or game type. */
function needs5196(board, boardIndex, panel, rules) {
    var min = Number(board.minimumUserSelections), max = Number(board.maximumUserSelections);
    if (boardIndex == 0 && String(board.boardType).toLowerCase() == "normal") {
        if (panel.system > 0) {
            return {min: panel.system, max: panel.system};
        }
        if (panel.gameType > 0 && findBy5196(rulesPanel5196(rules).availableGameTypes, "gameType", panel.gameType) != null) {
            return {min: panel.gameType, max: panel.gameType};
        }
    }
    return {min: min, max: max};
}

/** Cost of one panel, or an error answer (a string). */
function panelCost5196(panel, rules) {
    var rp = rulesPanel5196(rules);
    var unit = Number(rules.costPerColumn);
    if (rules.systemRules != null && rules.systemRules.costPerColumn != null && rules.systemRules.costPerColumn !== "") {
        unit = Number(rules.systemRules.costPerColumn);
    }
    var columns = 1;
    if (panel.gameType > 0 && rp.availableGameTypes != null && rp.availableGameTypes.length > 0) {
        var type = findBy5196(rp.availableGameTypes, "gameType", panel.gameType);
        if (type == null) return "600,Game type " + panel.gameType + " is not offered";
        if (type.gameTypeCost != null && type.gameTypeCost !== "") unit = Number(type.gameTypeCost);
        if (type.gameTypeColumns != null && type.gameTypeColumns !== "") columns = Number(type.gameTypeColumns);
    }
    if (panel.system > 0) {
        var system = findBy5196(rp.availableSystems, "systemType", panel.system);
        if (system == null) return "600,System " + panel.system + " is not offered";
        columns = Number(system.systemTypeColumns);
    }
    var multiplier = panel.multiplier > 0 ? panel.multiplier : 1;
    if (rp.multipliers != null && !allows5196(rp.multipliers, multiplier)) {
        return "400,Multiplier " + multiplier + " is not offered";
    }
    return unit * columns * multiplier;
}

function checkBoard5196(selected, board, need) {
    var seen = {};
    for (var i = 0; i < selected.length; i++) {
        var n = Number(selected[i].number);
        if (n < Number(board.minimumNumber) || n > Number(board.maximumNumber)) {
            return "200,Number " + n + " is not on " + board.boardName;
        }
        if (seen[n]) return "201,Number " + n + " is picked twice on " + board.boardName;
        seen[n] = true;
    }
    if (selected.length > need.max) return "100," + board.boardName + " takes at most " + need.max + " numbers";
    if (selected.length < need.min) return "You have to pick " + need.min + " numbers on " + board.boardName;
    return null;
}

function checkCoupon5196(couponJson, rulesJson) {
    var coupon = JSON.parse(couponJson), rules = JSON.parse(rulesJson);
    var panels = coupon.panels;
    if (panels == null || panels.length == 0) return "Invalid coupon";
    if (panels.length < rules.minNumberOfPanels || panels.length > rules.maxNumberOfPanels) {
        return "300,Play " + rules.minNumberOfPanels + " to " + rules.maxNumberOfPanels + " columns";
    }
    var draws = coupon.multipleDraws > 0 ? coupon.multipleDraws : 1;
    if (rules.multipleDraws != null && !allows5196(rules.multipleDraws, draws)) {
        return "500," + draws + " draws are not offered";
    }
    var boards = rulesPanel5196(rules).boards, cost = 0;
    for (var p = 0; p < panels.length; p++) {
        var panel = panels[p];
        for (var b = 0; b < boards.length; b++) {
            var given = findBy5196(panel.boards, "boardId", Number(boards[b].boardId));
            var error = checkBoard5196(given == null ? [] : given.selectedNumbers, boards[b],
                needs5196(boards[b], b, panel, rules));
            if (error != null) return error;
        }
        var panelCost = panelCost5196(panel, rules);
        if (typeof panelCost == "string") return panelCost;
        cost += panelCost;
    }
    return "OK," + Math.round(cost * draws * 100) / 100;
}

function qpCoupon5196(couponJson, pool, type, rulesJson) {
    var coupon = JSON.parse(couponJson), rules = JSON.parse(rulesJson);
    var panel = coupon.panels[0], boards = rulesPanel5196(rules).boards, next = 0;
    panel.boards = panel.boards || [];
    for (var b = 0; b < boards.length; b++) {
        var board = boards[b], min = Number(board.minimumNumber), max = Number(board.maximumNumber);
        var need = needs5196(board, b, panel, rules);
        var given = findBy5196(panel.boards, "boardId", Number(board.boardId));
        if (given == null) {
            given = {boardId: Number(board.boardId), boardType: board.boardType, qP: 0, selectedNumbers: []};
            panel.boards.push(given);
        }
        var kept = [], seen = {};
        var take = function (n) {
            if (n >= min && n <= max && !seen[n] && kept.length < need.max) {
                seen[n] = true;
                kept.push({number: n, text: String(n)});
            }
        };
        for (var i = 0; i < given.selectedNumbers.length; i++) take(Number(given.selectedNumbers[i].number));
        // a board of free size takes all the pool it can, else a random size from what it holds
        var low = Math.max(kept.length, need.min), target = need.max;
        if (need.min != need.max) {
            target = next < pool.length ? Math.min(need.max, Math.max(low, kept.length + pool.length - next))
                : low + Math.floor(randomNumber() * (need.max - low + 1));
        }
        for (; next < pool.length && kept.length < target; next++) take(Number(pool[next]));
        if (kept.length < target) given.qP = 1;
        while (kept.length < target) take(min + Math.floor(randomNumber() * (max - min + 1)));
        given.selectedNumbers = kept;
    }
    panel.xPickMultiplier = [];
    for (var m = 0; rules.multiplierOptions != null && m < rules.multiplierOptions.length; m++) {
        panel.xPickMultiplier.push({value: 0, enabled: rules.multiplierOptions[m].enabled});
    }
    return JSON.stringify(coupon);
}
