/*
 * Wraps one string value and bases equality, hashing and printing on it; for the value "a",
 * toString gives StringHeaderFactory{value='a'}.
 */
package unnamed;

public final class StringHeaderFactory {

  public final String value;

  public StringHeaderFactory(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof StringHeaderFactory) {
      StringHeaderFactory other = (StringHeaderFactory) o;
      // A null value throws NullPointerException here and in hashCode.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("StringHeaderFactory{value='").append(value).append("'}").toString();
  }
}
