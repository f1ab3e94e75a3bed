package org.tigris.frogs.commons;

import java.nio.charset.Charset;

/**
 * Shared constants
 */
public final class Constants {
	/**
	 * Character sets
	 */
	public static final class Charsets {
		/**
		 * @return the UTF-8 charset
		 */
		public static Charset getUTF_8() {
			return Charset.forName("UTF-8"); //$NON-NLS-1$
		}
	}
}
