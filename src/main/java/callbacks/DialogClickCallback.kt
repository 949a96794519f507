package callbacks

// Receives the dialog whose button was clicked.
fun interface DialogClickCallback : (Any?) -> Any?
