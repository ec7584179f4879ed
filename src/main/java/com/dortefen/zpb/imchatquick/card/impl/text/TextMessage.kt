/*
 * Message payload for a plain text card, with optional AI chat text.
 */
package com.dortefen.zpb.imchatquick.card.impl.text

import com.dortefen.zpb.imchatquick.card.base.QuickMessage

class TextMessage(var msg: String? = null,
                  var aiChat: String? = null) : QuickMessage()
