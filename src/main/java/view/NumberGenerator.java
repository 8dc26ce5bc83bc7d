package view;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The numberGenerator bean: ten random whole numbers below 100, drawn when the bean is created.
 */
public class NumberGenerator {

    private final List<Integer> numbers = new ArrayList<Integer>();

    public NumberGenerator() {
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            // nextInt(100) gives 0 to 99; drawn once, so every getNumbers call returns the same
            // list.
            numbers.add(random.nextInt(100));
        }
    }

    public List<Integer> getNumbers() {
        return numbers;
    }
}
