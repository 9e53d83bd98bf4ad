/*
 * Goal row that holds a list of variables, each carrying a nine-component value vector. Vectors
 * are compared from index 8 down to 0, so a higher index always outweighs a lower one. pickPivot
 * picks the entering variable from those vectors. updateFromRow folds a pivot row into the goal,
 * adding or dropping variables as their vectors change. The inGoal flag on each variable follows
 * its membership.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends BaseRow {
    /**
     * Scratch array used to sort variables.
     */
    public Variable[] sortedVariables;
    public int size;
    /**
     * Only the first size slots hold live entries.
     */
    public Variable[] variables;
    /**
     * Shared holder that points at the variable being worked on, and that formats it in toString.
     */
    public VariableAccessor variableHolder;

    public PriorityGoalRow(MultiRoleHelper multiRoleHelper) {
        super(multiRoleHelper);
    }

    public final void addVariable(Variable variable) {
        Variable[] current = this.variables;
        if (size + 1 > current.length) {
            // Doubles the length when full, so 8 slots holding 8 entries become 16.
            variables = Arrays.copyOf(current, current.length * 2);
            Variable[] grown = variables;
            sortedVariables = Arrays.copyOf(grown, grown.length * 2);
        }
        Variable[] all = variables;
        int index = size;
        all[index] = variable;
        size = index + 1;
        if (size > 1 && all[index].id > variable.id) {
            int count = this.size;
            for (int i = 0; i < count; i++) {
                this.sortedVariables[i] = this.variables[i];
            }
            Arrays.sort(sortedVariables, 0, count, new Comparator2(7));
            for (int i = 0; i < this.size; i++) {
                this.variables[i] = this.sortedVariables[i];
            }
        }
        // Marks membership so updateFromRow can tell goal variables from new ones.
        variable.inGoal = true;
        variable.onAddedTo(this);
    }

    @Override // unnamed.BaseRow
    public final Variable pickPivot(boolean[] readOnlyVars) {
        int pivotIndex = -1;

        for(int i = 0; i < size; ++i) {
            Variable v = variables[i];
            // readOnlyVars is indexed by variable id, so it must be longer than the largest id.
            if (!readOnlyVars[v.id]) {
                variableHolder.variable = v;
                if (pivotIndex == -1) {
                    // The first candidate is the first variable whose highest nonzero component is
                    // negative. Example: a vector with 0 at index 8 and -2 at index 7 qualifies.
                    for(int k = 8; k >= 0; --k) {
                        float value = ((Variable) variableHolder.variable).values[k];
                        if (value > 0.0F) {
                            break;
                        }

                        if (value < 0.0F) {
                            pivotIndex = i;
                            break;
                        }
                    }
                } else {
                    Variable v2 = variables[pivotIndex];

                    // A later variable replaces the pivot when its vector is smaller at the
                    // highest differing index. Example: -5 against -2 at index 7 switches the
                    // pivot to the later variable.
                    for(int k = 8; k >= 0; --k) {
                        float value = v2.values[k];
                        float current = ((Variable) variableHolder.variable).values[k];
                        if (current != value) {
                            if (current < value) {
                                pivotIndex = i;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Returns null when no variable qualifies.
        return pivotIndex == -1 ? null : variables[pivotIndex];
    }

    @Override // unnamed.BaseRow
    public final boolean isEmpty() {
        return size == 0;
    }

    /**
     * Removes only the first match and shifts later entries left. The method does nothing when the
     * variable is absent.
     */
    public final void removeVariable(Variable variable) {
        for(int i = 0; i < size; ++i) {
            if (variables[i] == variable) {
                for(int j = i; j < size - 1; ++j) {
                    variables[j] = variables[j + 1];
                }

                --size;
                variable.inGoal = false;
                return;
            }
        }

    }

    @Override // unnamed.BaseRow
    public final void updateFromRow(LinearSystem system, BaseRow row, boolean addPositiveVarOnly) {
        // Rows without a variable leave the goal unchanged.
        Variable pivotCandidate = row.variable;
        if (pivotCandidate != null) {
            float[] pivotCandidateValues = pivotCandidate.values;
            VariableSet rowVariables = row.variables;
            int rowVariablesSize = rowVariables.size();

            for(int j = 0; j < rowVariablesSize; ++j) {
                Variable variable = rowVariables.getVariable(j);
                float amount = rowVariables.getValue(j);
                variableHolder.variable = variable;
                if (((Variable) variableHolder.variable).inGoal) {
                    boolean removeCondition = true;

                    for(int i = 0; i < 9; ++i) {
                        ((Variable) variableHolder.variable).values[i] += amount * pivotCandidateValues[i];
                        // Results below 1e-4 in magnitude snap to zero, which keeps rounding noise
                        // from leaving variables alive.
                        if (Math.abs(((Variable) variableHolder.variable).values[i]) < 1.0E-4F) {
                            ((Variable) variableHolder.variable).values[i] = 0.0F;
                        } else {
                            removeCondition = false;
                        }
                    }

                    // Once all nine components are zero, the variable leaves the goal through the
                    // holder's row.
                    if (removeCondition) {
                        ((PriorityGoalRow)variableHolder.row).removeVariable((Variable) variableHolder.variable);
                    }
                } else {
                    // A variable not yet in the goal gets the scaled pivot vector, snapped the
                    // same way, and is then added.
                    for(int i = 0; i < 9; ++i) {
                        if (pivotCandidateValues[i] != 0.0F) {
                            float value = pivotCandidateValues[i] * amount;
                            if (Math.abs(value) < 1.0E-4F) {
                                value = 0.0F;
                            }

                            ((Variable) variableHolder.variable).values[i] = value;
                        } else {
                            ((Variable) variableHolder.variable).values[i] = 0.0F;
                        }
                    }

                    addVariable(variable);
                }

                // Accumulates the row's constant, weighted by each coefficient.
                constantValue += row.constantValue * amount;
            }

            // The pivot variable itself is always removed from the goal afterwards.
            removeVariable(pivotCandidate);
        }

    }

    @Override
    public final String toString() {
        // Output starts with the constant, then lists each live variable as the holder formats it.
        String str = " goal -> (" + constantValue + ") : ";

        for(int i = 0; i < size; ++i) {
            variableHolder.variable = variables[i];
            str = str + variableHolder + " ";
        }

        return str;
    }
}
