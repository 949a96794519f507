// Device stand-in for the Epson ePOS2 SDK: the filter Discovery is started with; the stand-in
// reports every device it holds.
package com.epson.epos2.discovery;

public class FilterOption {
}
