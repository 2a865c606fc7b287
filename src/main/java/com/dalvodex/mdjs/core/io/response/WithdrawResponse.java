/*
 * Adds no members, so it only gives JSONResponse parsing a separate target type.
 */
package com.dalvodex.mdjs.core.io.response;

public class WithdrawResponse extends JSONResponse {
}
