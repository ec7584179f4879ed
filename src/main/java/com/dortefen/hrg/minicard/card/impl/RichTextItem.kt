/*
 * One run of rich text, with its optional style and click action.
 */
package com.dortefen.hrg.minicard.card.impl

import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.beans.MINICardStyle

data class RichTextItem(val text: String, val style: MINICardStyle?, val action: DynamicActionParams?)
