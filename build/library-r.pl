#!/usr/bin/perl
# Writes each library's R class with the symbols of its R.txt and the values that aapt gave them
# in the app's full R. Usage: library-r.pl FULL_R.java OUT_DIR PACKAGE=R.txt ...
use strict;
use warnings;

my ($full, $out, @libs) = @ARGV;
my $src = do { local $/; open my $f, '<', $full or die "$full: $!"; <$f> };
$src =~ s{/\*.*?\*/}{}gs;
my %value;
while ($src =~ /public static final class (\w+) \{(.*?)\n    \}/gs) {
    my ($type, $body) = ($1, $2);
    while ($body =~ /public static final int (\w+)\s*=\s*([^;]+);/g) {
        my ($name, $v) = ($1, $2);
        $value{"$type $name"} = $v;
    }
    while ($body =~ /public static final int\[\] (\w+)\s*=\s*\{([^}]*)\};/g) {
        my ($name, $items) = ($1, $2);
        $items =~ s/\s+/ /g;
        $value{"$type $name"} = "{$items}";
    }
}
for my $lib (@libs) {
    my ($pkg, $txt) = split /=/, $lib, 2;
    my %fields;
    open my $f, '<', $txt or die "$txt: $!";
    while (<$f>) {
        my ($kind, $type, $name) = split;
        my $v = $value{"$type $name"};
        next unless defined $v;
        push @{ $fields{$type} }, "        public static final $kind $name = $v;\n";
    }
    (my $dir = "$out/$pkg") =~ s{\.}{/}g;
    system('mkdir', '-p', $dir) == 0 or die;
    open my $o, '>', "$dir/R.java" or die;
    print $o "package $pkg;\n\npublic final class R {\n";
    print $o "    public static final class $_ {\n", @{ $fields{$_} }, "    }\n" for sort keys %fields;
    print $o "}\n";
}
