// Stand-in for the feedback SDK's reply notification styles (not served by any registry).
package com.feedback;

public enum a_2 {
	AlertDialog
}
