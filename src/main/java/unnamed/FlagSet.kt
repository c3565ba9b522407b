/*
 * Holds thirteen mutable boolean flags, all false by default; as a data class it gets equals,
 * hashCode, copy and toString over every flag.
 */
package unnamed

data class FlagSet(
    var active: Boolean = false,
    var visible: Boolean = false,
    var locked: Boolean = false,
    var enabled: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var collapsed: Boolean = false,
    var checked: Boolean = false,
    var focused: Boolean = false,
    var pressed: Boolean = false,
    var dirty: Boolean = false,
    var ready: Boolean = false,
    var archived: Boolean = false
) {

    /**
     * Sets active, selected, expanded and collapsed to true and leaves every other flag unchanged.
     */
    fun enableAll() {
        active = true
        selected = true
        expanded = true
        collapsed = true
    }
}
