package callbacks

// Receives the dialog whose button was clicked.
fun interface DialogClickCallback : u0.l_2
