package com.lib.request

/** A node list reply: the nodes, and the version of the data the server holds. */
class JsonResult<T> {
    var version: String? = null
    var nodes: ArrayList<T>? = null
}
