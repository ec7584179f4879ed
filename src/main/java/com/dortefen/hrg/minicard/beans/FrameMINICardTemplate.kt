/*
 * Frame template type that adds no fields or behaviour to MINICardTemplate.
 */
package com.dortefen.hrg.minicard.beans

class FrameMINICardTemplate: MINICardTemplate()
