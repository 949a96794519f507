package base

// The full-screen activities create one before hiding the system bars; it holds no state.
class InsetsHelper
