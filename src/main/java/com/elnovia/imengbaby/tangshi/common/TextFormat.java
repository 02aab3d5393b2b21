/*
 * Text helpers for poem display: formatVertical puts spaces between the characters of short lines,
 * and padLines trims text and then appends newlines.
 */
package com.elnovia.imengbaby.tangshi.common;

public final class TextFormat {

	public static String spaceChar = " ";

	// Spaces out the characters of each line; content with a line longer
	// than 12 characters is returned unchanged.
	public static String formatVertical(String content) {
		if ((content == null) || (content.equals(""))) {
			return content;
		}
		String[] sentences = content.split("\n");
		StringBuffer buffer = new StringBuffer();
		for (String sentence : sentences) {
			if (sentence.length() > 12) {
				return content;
			}
			String line = sentence;
			int i = line.length();
			// Spaces in the input are skipped but still counted in i, and a space follows only
			// indexes below i - 2; e.g. "abcd." (i = 5) becomes "a b c d." with nothing between
			// the last two characters.
			for (int j = 0; j < i; j++) {
				String word = line.substring(j, j + 1);
				if (word.equals(spaceChar)) {
					continue;
				}
				buffer.append(word);
				if (j < i - 2) {
					buffer.append(spaceChar);
				}
			}
			buffer.append("\n");
		}
		// Cuts off the newline added after the last line; e.g. "abcd.\nxy" builds "a b c d.\nxy\n"
		// and returns "a b c d.\nxy".
		return buffer
				.substring(0, buffer.lastIndexOf("\n"));
	}

	// Trims the content and appends trailing newlines.
	public static String padLines(String content) {
		if (content != null) {
			String trimmed = content.trim();
			int i = 0;
			String newContent = trimmed;
			while (newContent.endsWith("\n")) {
				i++;
				newContent = newContent
						.substring(0, newContent.lastIndexOf("\n"));
			}
			// trim already removes trailing newlines, so e.g. "ab\n" becomes "ab", i stays 0, k is
			// 4, and "ab" is returned followed by four newlines.
			int k = 4 - i;
			for (int j = 0; j < k; j++) {
				newContent = newContent + "\n";
			}
			return newContent;
		}
		return content;
	}
}
