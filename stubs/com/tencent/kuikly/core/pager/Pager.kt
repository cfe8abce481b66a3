// Stand-in for Kuikly's core, a renderer that is not rebuilt here and that no registry serves: a page
// whose body declares its views.
package com.tencent.kuikly.core.pager

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.ViewContainer

abstract class Pager : ViewContainer<ContainerAttr, Any>("Pager") {
    abstract fun body(): ViewContainer<*, *>.() -> Unit

    /** Runs body on this pager, the root container, which then holds the view tree. */
    fun build() = body().invoke(this)
}
