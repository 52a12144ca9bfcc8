/*
 * Gson type token for a single Scenic object, not a list.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.Scenic

class ReadScenicJsonTypeToken : TypeToken<Scenic>() { }
