# Writes R.java for package `pkg`: the symbols named in the AAR R.txt files (all files after the first),
# with the ids of the app's linked R.txt (the first file). Symbols the app R lacks are skipped.
FNR == NR {
  key = $2 " " $3
  if ($1 == "int[]") { v = ""; for (i = 5; i < NF; i++) v = v $i; arr[key] = v } else ids[key] = $4
  next
}
{
  key = $2 " " $3
  if (seen[key]++) next
  if ($1 == "int[]") { if (key in arr) { out[$2] = out[$2] "    public static final int[] " $3 " = { " arr[key] " };\n" } }
  else if (key in ids) out[$2] = out[$2] "    public static " ($2 == "styleable" ? "final " : "final ") "int " $3 " = " ids[key] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (t in out) print "  public static final class " t " {\n" out[t] "  }"
  print "}"
}
