/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.dalvodex.mdjs.core.model.game;

public class TransactionLimitTimeLine
{
}
