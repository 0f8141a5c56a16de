// Stand-in for Brigadier's ArgumentBuilder; each builder is also its node of the tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    public Command<S> command;
    SuggestionProvider<S> suggestions;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    // The children that the source may see; the others are unknown to it
    public List<ArgumentBuilder<S, ?>> visible(S source) {
        return children.stream().filter(child -> child.requirement.test(source)).toList();
    }

    // The child that the word leads to for the context's source, its value put in the context; null if none
    public ArgumentBuilder<S, ?> child(String word, CommandContext<S> context) {
        // The first child that takes the word wins; Brigadier tries each branch.
        for (ArgumentBuilder<S, ?> child : visible(context.getSource())) {
            Object value = child.type != null ? child.type.parse(word) : word.equals(child.name) ? word : null;

            if (value != null) {
                context.arguments.put(child.name, value);
                return child;
            }
        }
        return null;
    }

    public CompletableFuture<Suggestions> suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        if (suggestions != null) return suggestions.getSuggestions(context, builder);
        // Case-sensitive; Brigadier's literal nodes compare lowercased.
        if (type == null && name.startsWith(builder.getRemaining())) builder.suggest(name);
        return builder.buildFuture();
    }
}
