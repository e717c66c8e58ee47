/*
 * Declares an empty class with no properties or behaviour.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

class AdditionsX
