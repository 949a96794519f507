package callbacks

// Receives a printer's message for the user.
interface PrinterMessageCallback : (Any?) -> Any?
