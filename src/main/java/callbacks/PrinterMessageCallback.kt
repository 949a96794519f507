package callbacks

// Receives a printer's message for the user.
interface PrinterMessageCallback : u0.l_2
