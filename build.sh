set -e
T=target
D=$T/dependency
C=$T/package/capacitor/src/main
mvn -q dependency:copy-dependencies
(cd $T; tar xzf $(npm pack -s @capacitor/android@3.9.0))
for a in $D/*.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d $T/classes
done
for d in $D/*/ $C; do
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  X=$X:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
aapt2 compile --dir src/main/res -o $T/r.zip
aapt2 link -o $T/APK -I $D/android-all* --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R $T/r.zip -A src/main/assets -A $C/assets --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${X#:} --stable-ids <(awk -F'[ ;]+' '/class/{t=$6} t=="style"{gsub("_",".")} /0x/{print "ae.solrinix.wa:"t"/"$5"="$7}' src/main/java/ae/solrinix/wa/R.java)
javac -d $T/classes -cp "$D/*:$T/classes" $(find $T/gen $C/java -type f)
mvn -q test
