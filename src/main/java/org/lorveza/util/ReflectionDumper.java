package org.lorveza.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionDumper {

	private static final String[] strings;

	// Unpacks the encoded string table.
	static {
		String[] decoded = new String[5];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char partLength = '\u0002';
		int offset = -1;
		outer: while (true) {
			if (packedLength == 0) break;
			int key = 26;
			offset++;
			String part = packed.substring(offset, offset + partLength);
			int segment = -1;
			while (true) {
				String value = decodeString(key, toCharBuffer(part));
				switch (segment) {
					case 0:
						decoded[count++] = value;
						if ((offset += partLength) < packedLength) {
							partLength = packed.charAt(offset);
							break;
						}
						break outer;
					default:
						decoded[count++] = value;
						if ((offset += partLength) < packedLength) {
							partLength = packed.charAt(offset);
							continue outer;
						}
						packed = "";
						packedLength = "".length();
						partLength = '\u0002';
						offset = -1;
						break;
				}
				key = 24;
				offset++;
				part = packed.substring(offset, offset + partLength);
				segment = 0;
			}
		}
		strings = decoded;
	}

	public static String dumpFields(Object object) {
		StringBuilder builder = new StringBuilder();
		Field[] fields = object.getClass().getDeclaredFields();

		int count = fields.length;
		boolean guardCleared = IntHashMap.isGuardClear();

		int i = 0;
		while (true) {
			// while the guard is clear, an array element sends control back to this bound check
			int index = i;
			int bound = count;
			fieldLoop: while (true) {
				if (index < bound) {
					Field field = fields[i];
					if (!Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						builder.append(field.getName());
						builder.append(strings[4]);
						try {
							valueBlock: {
								Object value = field.get(object);
								if (value instanceof Integer) {
									builder.append(field.get(object));
									builder.append(strings[1]);
									builder.append(Integer.toHexString(((Integer) value).intValue()));
									if (!guardCleared) {
										break valueBlock;
									}
								}
								if (value instanceof Long) {
									builder.append(field.get(object));
									builder.append(strings[2]);
									builder.append(Long.toHexString(((Long) value).longValue()));
									if (!guardCleared) {
										break valueBlock;
									}
								}
								if ((value != null) && (value.getClass().isArray())) {

									if (value instanceof int[]) {
										int[] ints = (int[]) value;
										for (int k = 0; k < ints.length; k++) {
											index = k;
											bound = 10;
											if (guardCleared) {
												continue fieldLoop;
											}
											if (k >= 10) {
												break;
											}
											if (k != 0) {
												builder.append(strings[3]);
											}
											builder.append(ints[k]);
										}
										if (!guardCleared) {
											break valueBlock;
										}
									}
									if (value instanceof byte[]) {
										byte[] bytes = (byte[]) value;

										for (int m = 0; m < bytes.length; m++) {
											index = m;
											bound = 10;
											if (guardCleared) {
												continue fieldLoop;
											}
											if (m >= 10) {
												break;
											}
											if (m != 0) {
												builder.append(strings[0]);
											}
											builder.append(Integer.toHexString(bytes[m] & 0xFF));
										}
										if (!guardCleared) {
											break valueBlock;
										}
									}

									for (int n = 0; n < Array.getLength(value); n++) {
										index = n;
										bound = 10;
										if (guardCleared) {
											continue fieldLoop;
										}
										if (n >= 10) {
											break;
										}
										if (n != 0) {
											builder.append(strings[0]);
										}
										builder.append(Array.get(value, n));
									}
									if (!guardCleared) {
										break valueBlock;
									}
								}
								builder.append(field.get(object));
							}
						} catch (Exception e) {
							builder.append(e.getMessage());
						}
						builder.append("\n");
					}
					i++;
					if (!guardCleared) {
						break;
					}
				}

				if (ByteHolder.getGuard()) {
					IntHashMap.setGuard(!guardCleared);
				}

				return builder.toString();
			}
		}
	}

	private static String decodeString(int key, char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 91;
					break;
				case 1:
					mask = 22;
					break;
				case 2:
					mask = 46;
					break;
				case 3:
					mask = 114;
					break;
				case 4:
					mask = 77;
					break;
				case 5:
					mask = 57;
					break;
				default:
					mask = 65;
					break;
			}
			chars[i] = ((char) (chars[i] ^ (key ^ mask)));
		}
		return new String(chars).intern();
	}

	private static char[] toCharBuffer(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] = ((char) (chars[0] ^ 'A'));
		}
		return chars;
	}
}
