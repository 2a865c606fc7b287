package com.dalvodex.mdjs.core.model.game;

/**
 * One balance account attribute of a transaction; nothing reads it.
 */
public class TransactionBalanceAccountAttributeData {
}
