/*
 * Returns values from a fixed pool in shuffled rounds, each value once per round, by moving them
 * between two stacks: colors for the current round and recycle for those already returned.
 */
package com.renrozo.lecturevideos.helpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Stack;

public class RandomColors {

    private Stack<Integer> colors = new Stack<>();
    private Stack<Integer> recycle = new Stack<>();

    public RandomColors(){

        recycle.addAll(Arrays.asList(
                -769226,
                -1499549,
                -6543440,
                -10011977,
                -12627531,
                -14575885,
                -16537100,
                -16728876,
                -16738680,
                -11751600,
                -7617718,
                -3285959,
                -5317,
                -16121,
                -26624,
                -43230,
                -8825528,
                -6381922,
                -10453621,
                -13421773
        ));

    }

    public int getColor(){
        // At the end of a round all values move back from recycle and are shuffled, which happens
        // on the first call and after every twenty calls; the last value of one round can also be
        // the first of the next.
        if (colors.size()==0){
            while (!recycle.isEmpty()){
                colors.push(recycle.pop());

            }
            Collections.shuffle(colors);
        }

        Integer num = colors.pop();
        recycle.push(num);

        return num;
    }
}
