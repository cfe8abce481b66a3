// Stand-in for Kuikly's core, a renderer that is not rebuilt here and that no registry serves: the
// Text view and its attributes.
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.Attr
import com.tencent.kuikly.core.base.DeclarativeBaseView
import com.tencent.kuikly.core.base.ViewContainer

class TextAttr : Attr() {
    fun text(text: String) {
        values["text"] = text
    }

    fun fontSize(size: Float) {
        values["fontSize"] = size
    }
}

class TextView : DeclarativeBaseView("Text") {
    override val attrs = TextAttr()

    fun attr(init: TextAttr.() -> Unit) = attrs.init()
}

/** Adds a Text to this container. */
fun ViewContainer<*, *>.Text(init: TextView.() -> Unit) {
    children.add(TextView().apply(init))
}
