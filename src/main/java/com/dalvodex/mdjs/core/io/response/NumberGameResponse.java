/*
 * Wraps a NumberGameInformation in a public field and implements AbstractModelObject rather than
 * extending JSONResponse, so the JSONResponse factories cannot return it. It reports the
 * NUMBER_GAME_INFORMATION type.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.AbstractModelObject;
import com.dalvodex.mdjs.core.model.AbstractModelObject.ObjectType;
import com.dalvodex.mdjs.core.model.game.NumberGameInformation;

public class NumberGameResponse implements AbstractModelObject {

	// ========================================================================
	// Variables
	// ========================================================================
	public NumberGameInformation mNumberGameInformation;

	// ========================================================================
	// Getter / Setter
	// ========================================================================
	@Override
	public ObjectType getObjectType() {
		return ObjectType.NUMBER_GAME_INFORMATION;
	}

	@Override
	public AbstractModelObject getObject() {
		// Returns the wrapper itself, not mNumberGameInformation; callers reach the data through
		// the field.
		return this;
	}

}
