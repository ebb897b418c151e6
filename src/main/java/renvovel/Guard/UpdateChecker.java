package renvovel.Guard;

// Main holds a field of this type and calls nothing on it.
public class UpdateChecker {
}
