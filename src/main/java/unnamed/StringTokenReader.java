/*
 * Reads JSON tokens directly from an in-memory string, keeping the cursor in the inherited
 * position field. The value -1 is treated as an invalid or exhausted state. Whitespace means only
 * space, newline, carriage return and tab. Some methods stop on the next significant character,
 * and others consume it, so call order decides what the next read sees.
 */
package unnamed;

public class StringTokenReader extends TokenReader {
  /**
   * The stringified JSON.
   */
  public final String input;

  /**
   * Creates a new instance that parses the given {@code input}.
   */
  public StringTokenReader(String input) {
    super(0);
    this.input = input;
  }

  /**
   * Returns the given {@code index} if it lies before the end of the input, and {@code -1}
   * otherwise.
   */
  @Override
  public final int checkIndex(int index) {
    return index < input.length() ? index : (-1);
  }

  @Override
  public int skipWhitespace() {
    // Once the position has become -1, it is returned unchanged and no scanning happens.
    if (position == -1) {
      return position;
    }

    int i = position;
    for (; i < input.length(); i++) {
      final char c = input.charAt(i);
      if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
        position = i;
        return i;
      }
    }

    // When only whitespace remains, the position ends at the input length rather than -1.
    position = i;
    return i;
  }

  @Override
  public boolean nextIsTokenStart() {
    if (position == -1) {
      return false;
    }

    // The cursor stops on the significant character without consuming it, so a later read still
    // sees it.
    int i = position;
    for (; i < input.length(); i++) {
      final char c = input.charAt(i);
      if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
        position = i;
        return isValidValueStart(c);
      }
    }
    position = i;
    return false;
  }

  @Override
  public final String readString() {
    expect('\"');
    int index = position;
    int start = position;
    // The fast path needs the closing quote. Scanning starts right after the opening quote that
    // expect consumed.
    int end = StringUtils2.indexOf(input, '\"', start, 4);


    if (end == -1) {
      consumeStringLenient();
      fail(this,
              MessageFormatter.concat(
                      "Expected quotation mark '\"', but had '",
                      position == input.length() || position < 0
                              ? "EOF"
                              : String.valueOf(input.charAt(
                              position)), "' instead"),
              position,
              null,
              4);
      throw null;
    }

    // When the content holds no backslash, it is returned as a plain substring. For the input "ab"
    // starting at 0, expect leaves the position at 1 and the closing quote is at 3, so this
    // returns ab and sets the position to 4.
    while (index < end) {
      if (input.charAt(index) == '\\') {
        // The first backslash hands decoding of escapes to consumeStringRest, starting from the
        // escape's index.
        return consumeStringRest(input, position, index);
      }

      index++;
    }

    position = end + 1;
    return input.substring(start, end);
  }

  @Override
  public byte nextByte() {
    for (int i = position; i != -1 && i < input.length(); ) {
      // Unlike skipWhitespace, the cursor moves one past the significant character, so the token
      // is consumed.
      final int j = i++;
      final char c = input.charAt(j);
      if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
        position = i;
        return JsonTokens.charToTokenClass(c);
      }
    }

    // 10 signals that the input is exhausted
    position = input.length();
    return 10;
  }

  @Override
  public void expect(char expected) {
    for (int i = position; i != -1 && i < input.length(); ) {
      final int j = i++;
      final char c = input.charAt(j);
      if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
        position = i;
        if (c == expected) {
          return;
        } else {
          // By this point the position is already past the mismatched character.
          unexpectedToken(expected);
          throw null;
        }
      }
    }
    // Running out of input marks the position -1 before the error is reported.
    position = -1;
    unexpectedToken(expected);
    throw null;
  }

  @Override
  public final CharSequence getSource() {
    return input;
  }

  // Looks ahead without consuming: the position is restored afterwards.
  @Override
  public final String readNamedIf(String name, boolean raw) {
    int saved = position;
    try {
      // A value is returned only if three conditions hold: the first token has class 6, the peeked
      // string equals name, and the token after it has class 5.
      if (nextByte() != 6) {

        return null;
      }

      String fieldName = peekString(raw);
      if (Equality.areEqual(fieldName, name)) {
        peekedString = null;

        if (nextByte() == 5) {
          return peekString(raw);
        }
      }

      return null;
    } finally {
      // The saved position and the cleared peeked string are restored on every exit, including a
      // returned value or an exception, so the reader looks like it was never touched.
      position = saved;
      peekedString = null;
    }
  }
}
