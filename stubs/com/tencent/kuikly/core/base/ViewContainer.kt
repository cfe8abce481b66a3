// Stand-in for Kuikly's core, a renderer that is not rebuilt here and that no registry serves: a
// declared view keeps its attributes and children, so that a host can read the tree a pager builds.
package com.tencent.kuikly.core.base

/** A view's attributes, in the order they were set. */
open class Attr {
    val values = LinkedHashMap<String, Any>()
}

abstract class DeclarativeBaseView(val viewName: String) {
    abstract val attrs: Attr
    val children = mutableListOf<DeclarativeBaseView>()
}

class ContainerAttr : Attr() {
    /** Centres the children on both axes. */
    fun allCenter() {
        values["justifyContent"] = "center"
        values["alignItems"] = "center"
    }
}

open class ViewContainer<A, E>(viewName: String) : DeclarativeBaseView(viewName) {
    override val attrs = ContainerAttr()

    fun attr(init: ContainerAttr.() -> Unit) = attrs.init()
}
