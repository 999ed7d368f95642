/**
 * Empty public class with no members, so only the implicit no-argument constructor exists.
 */
public class Robot {}
