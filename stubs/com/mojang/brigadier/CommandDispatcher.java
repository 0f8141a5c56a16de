// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ");
        ArgumentBuilder<S, ?> node = walk(words, words.length, context);

        // A missing node and a node without a command both throw this plain message; Brigadier's
        // exceptions also carry the cursor position in the input.
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }

    public List<String> complete(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S, ?> node = walk(words, words.length - 1, context);
        List<String> completions = new ArrayList<>();

        for (ArgumentBuilder<S, ?> child : node == null ? List.<ArgumentBuilder<S, ?>>of() : node.visible(source)) {
            completions.addAll(child.suggest(context, new SuggestionsBuilder(words[words.length - 1])).join().list());
        }
        completions.sort(null);
        return completions;
    }

    private ArgumentBuilder<S, ?> walk(String[] words, int count, CommandContext<S> context) {
        ArgumentBuilder<S, ?> node = root;

        for (int i = 0; i < count && node != null; i++) node = node.child(words[i], context);
        return node;
    }
}
