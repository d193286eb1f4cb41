package selection

/** Told about the list's selection; the list keeps none yet. */
interface SelectionCallback
