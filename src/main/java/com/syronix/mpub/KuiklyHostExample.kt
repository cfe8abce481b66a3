@file:JvmName("KuiklyHostExample")

package com.syronix.mpub

import com.tencent.kuikly.core.base.DeclarativeBaseView
import com.tencent.kuikly.core.pager.Pager

/**
 * Does the Kuikly host's part: creates the pager named by args[0], builds it and prints its view
 * tree, a view a line with its attributes.
 */
fun main(args: Array<String>) {
    val pager = Class.forName(args[0]).getDeclaredConstructor().newInstance() as Pager
    pager.build()
    print(describe(pager, ""))
}

private fun describe(view: DeclarativeBaseView, indent: String): String =
    "$indent${view.viewName} ${view.attrs.values}\n" + view.children.joinToString("") { describe(it, "$indent  ") }
