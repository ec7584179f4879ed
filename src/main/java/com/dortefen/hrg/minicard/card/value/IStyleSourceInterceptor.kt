/*
 * Lets a caller supply the card style for a card type and style name, or null.
 */
package com.dortefen.hrg.minicard.card.value

import android.content.Context
import com.dortefen.hrg.minicard.beans.MINICardStyle

interface IStyleSourceInterceptor {

    fun getStyle(context: Context,cardType: String, styleName: String): MINICardStyle?
}
